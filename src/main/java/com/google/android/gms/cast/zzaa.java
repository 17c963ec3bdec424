package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A completion listener for a task that stops the remote display. It logs
 * the outcome and reports a failure to the registered callbacks.
 */
final class zzaa implements OnCompleteListener<Void> {

    private CastRemoteDisplayLocalService zza;

    zzaa(CastRemoteDisplayLocalService service) {
        this.zza = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$3700(zza, "Unable to stop the remote display, result unsuccessful");
            // The callbacks are held through a reference that may already be cleared, so the error
            // is reported only while a callback object is still reachable.
            if (zza.zzf.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) zza.zzf.get()).
                        onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.access$3700(zza, "remote display stopped");
        }
        // This runs after both branches, so the cleanup call with null happens whether or not the
        // stop succeeded.
        CastRemoteDisplayLocalService.access$4100(zza, null);
    }
}
