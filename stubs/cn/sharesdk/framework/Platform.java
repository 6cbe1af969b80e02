// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): sign-in gives system property sharesdk.<NAME>.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        db = new PlatformDb(name);
    }

    public String getName() {
        return db.getPlatformNname();
    }

    public PlatformDb getDb() {
        return db;
    }

    // sharesdk.<NAME> = "userId,nickname,gender,iconUrl": the installed client's signed-in user
    public boolean isClientValid() {
        return System.getProperty("sharesdk." + getName()) != null;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Instead of a client login, the posted task fills the db from the property, which needs all
     * four comma-separated fields, with a random UUID as token.
     */
    public void authorize() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String identity = System.getProperty("sharesdk." + getName());
            if (identity == null) {
                listener.onError(this, 1, new IllegalStateException("no " + getName() + " client"));
                return;
            }
            String[] f = identity.split(",", 4);
            db.token = UUID.randomUUID().toString();
            db.userId = f[0];
            db.userName = f[1];
            db.userGender = f[2];
            db.userIcon = f[3];
            HashMap<String, Object> res = new HashMap<>();
            res.put("nickname", f[1]);
            res.put("gender", f[2]);
            res.put("figureurl_qq_2", f[3]);
            listener.onComplete(this, 1, res);
        });
    }
}
