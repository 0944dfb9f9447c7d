// Stand-in for the vivo union SDK, a sign-in and store service that cannot be had here.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
