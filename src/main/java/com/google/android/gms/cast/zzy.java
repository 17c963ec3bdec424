package com.google.android.gms.cast;

final class zzy implements Runnable {

    private CastRemoteDisplayLocalService zzb;
    private CastRemoteDisplayLocalService.NotificationSettings zza;

    zzy(CastRemoteDisplayLocalService service,
            CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzb = service;
        this.zza = settings;
    }

    @Override
    public final void run() {
        // The settings captured at construction are handed over when this runs, not when it is
        // created.
        CastRemoteDisplayLocalService.access$3600(this.zzb, this.zza);
    }
}
