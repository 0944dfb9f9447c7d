// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.model;

public class VAdConfig {

    /** The stand-in needs no media id, debug flag nor privacy controller. */
    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
