/*
 * Defers one call to the owner's zzb: the constructor captures every argument, and run passes them
 * on later.
 */
package com.google.android.gms.internal;

class zzaex$3
implements Runnable {
    final zzaex aLC;
    final zzaer aLB;
    final String aLD;
    final String aLA;

    zzaex$3(zzaex owner, String accountName, String sessionId, zzaer callback) {
        this.aLC = owner;
        this.aLA = accountName;
        this.aLD = sessionId;
        this.aLB = callback;
    }

    @Override
    public void run() {
        // The arguments are passed as aLA, aLD, aLB, not in the constructor's parameter order.
        this.aLC.zzb(this.aLA, this.aLD, this.aLB);
    }
}
