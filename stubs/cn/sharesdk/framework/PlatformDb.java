// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the signed-in identity.
package cn.sharesdk.framework;

/**
 * Fields stay null until Platform.authorize succeeds, which sets all five.
 */
public class PlatformDb {
    private final String platformName;
    String token;
    String userId;
    String userName;
    String userGender;
    String userIcon;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPlatformNname() {
        return platformName;
    }
}
