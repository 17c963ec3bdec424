package com.google.android.gms.cast;

/**
 * A runnable that checks that the local service has started and stops it otherwise.
 */
final class zzv implements Runnable {

    private CastRemoteDisplayLocalService zza;

    zzv(CastRemoteDisplayLocalService service) {
        this.zza = service;
    }

    @Override
    public final void run() {
        // The message reports the started flag as it stands at the time of the delayed check.
        CastRemoteDisplayLocalService.access$3700(this.zza,
                new StringBuilder(59).append("onCreate after delay. "
                + "The local service been started: ").
                append(this.zza.zzr).toString());
        // The service stops itself only when the started flag is still false when this delayed
        // check runs.
        if (!this.zza.zzr) {
            CastRemoteDisplayLocalService.access$4300(this.zza,
                    "The local service has not been been started, stopping it");
            this.zza.stopSelf();
        }
    }
}
