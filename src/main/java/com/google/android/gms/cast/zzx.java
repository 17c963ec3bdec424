package com.google.android.gms.cast;

final class zzx implements Runnable {

    private CastRemoteDisplayLocalService zzb;
    private boolean zza;

    zzx(CastRemoteDisplayLocalService service, boolean enabled) {
        this.zzb = service;
        this.zza = enabled;
    }

    @Override
    public final void run() {
        // The flag given at construction is passed through unchanged when the runnable runs.
        CastRemoteDisplayLocalService.access$3800(this.zzb, this.zza);
    }
}
