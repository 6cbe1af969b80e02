// Stand-in for zbar's QrConfig (cn.bertsir.zbar): the scan screen's looks, which no camera shows here.
package cn.bertsir.zbar;

/**
 * Every Builder setter ignores its argument and create() returns a QrConfig holding none of them,
 * whereas zbar's builder records each setting.
 */
public class QrConfig {

    public static class Builder {
        public Builder setDesText(String text) {
            return this;
        }

        public Builder setShowDes(boolean show) {
            return this;
        }

        public Builder setShowLight(boolean show) {
            return this;
        }

        public Builder setShowTitle(boolean show) {
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            return this;
        }

        public Builder setCornerColor(int color) {
            return this;
        }

        public Builder setLineColor(int color) {
            return this;
        }

        public Builder setLineSpeed(int speed) {
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            return this;
        }

        public Builder setPlaySound(boolean play) {
            return this;
        }

        public Builder setDingPath(int rawId) {
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            return this;
        }

        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public QrConfig create() {
            return new QrConfig();
        }
    }
}
