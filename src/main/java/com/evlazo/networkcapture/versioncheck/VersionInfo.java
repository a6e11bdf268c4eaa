/*
 * Holds the version data parsed from the update response: a version code, a name, a force flag and
 * a url field. Gson fills it directly from JSON. The nested Builder offers a fluent way to create
 * one in code, but it copies only code, name and force, so url stays null there.
 */
package com.evlazo.networkcapture.versioncheck;

public class VersionInfo {

    /**
     * Package-private, so VersionCheckUtil reads versionCode directly without the getter.
     */
    int versionCode;
    String versionName;
    boolean isForce;
    String url;

    @Override
    public String toString() {
        // url is left out of this text.
        return "VersionInfo{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", isForce=" + isForce +
                '}';
    }

    /**
     * Private, so code outside this class can only create instances through Builder.
     */
    private VersionInfo(Builder builder) {
        versionCode = builder.versionCode;
        versionName = builder.versionName;
        isForce = builder.isForce;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return isForce;
    }

    public static final class Builder {
        private int versionCode;
        private String versionName;
        private boolean isForce;

        public Builder() {
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder isForce(boolean isForce) {
            this.isForce = isForce;
            return this;
        }

        public VersionInfo build() {
            return new VersionInfo(this);
        }
    }
}
