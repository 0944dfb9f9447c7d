// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.unified.base;

public class AdParams {
    /** The native express size in dp. */
    public int nativeExpressWidth;
    public int nativeExpressHeight;

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
        }

        /** The stand-in does not rotate banners. */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        /** The stand-in plays no video. */
        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            params.nativeExpressHeight = height;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
