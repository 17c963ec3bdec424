package zenbero.com.zenbero.Common.helpers;

import com.google.gson.Gson;

import zenbero.com.zenbero.Common.application.ZenbeRoApplication;
import zenbero.com.zenbero.Common.utility.PrefUtil;
import zenbero.com.zenbero.mvp.login.model.LoginModel;

/**
 * This class provides single point interface to manage common stuff of login like saving user information in preference,
 * getting data from preference, maintain session, logout
 */
public class LoginManager {
    private static volatile LoginManager instance = null;

    public static String IS_LOGIN = "is_login";
    public static String KEY_USER_DATA = "user_data";
    public static String IS_GUEST_USER = "is_guest_user";
    public static String IS_WHEN_GUEST_USER_GO_TO_LOGIN = "is_when_guest_user_go_to_login";

    public static LoginManager getInstance() {
        // Double-checked locking together with the volatile field ensures that only one instance
        // is created.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Create login session & save login data
     */
    public void createLoginSession(LoginModel.Data data) {
        PrefUtil.putBoolean(ZenbeRoApplication.getInstance(), IS_LOGIN, true);
        // The user data is saved as JSON, and getUserData reads it back the same way.
        PrefUtil.putString(ZenbeRoApplication.getInstance(), KEY_USER_DATA, new Gson().toJson(data));
    }

    /**
     * Check if user is logged in or not.
     *
     * @return Return true if user is logged in, else return false
     */
    public boolean isLoggedIn() {
        return PrefUtil.getBoolean(ZenbeRoApplication.getInstance(), IS_LOGIN, false);
    }

    /**
     * store guest user flag
     */
    public void saveIsGuestUser(boolean isGuestUser) {
        PrefUtil.putBoolean(ZenbeRoApplication.getInstance(), IS_GUEST_USER, isGuestUser);
    }

    /**
     * get guest user flag
     */
    public boolean getIsGuestUser() {
        return PrefUtil.getBoolean(ZenbeRoApplication.getInstance(), IS_GUEST_USER, false);
    }

    /**
     * Store guest user go to login flow flag
     */
    public void saveWhenGuestUserGoToLogin(boolean isGuestUserGoToLogin) {
        PrefUtil.putBoolean(ZenbeRoApplication.getInstance(), IS_WHEN_GUEST_USER_GO_TO_LOGIN, isGuestUserGoToLogin);
    }

    /**
     * get guest user go to login flow flag
     */
    public boolean getWhenGuestUserGoToLogin() {
        return PrefUtil.getBoolean(ZenbeRoApplication.getInstance(), IS_WHEN_GUEST_USER_GO_TO_LOGIN, false);
    }

    /**
     * @return User login data
     */
    public LoginModel.Data getUserData() {
        // When nothing is stored, the empty default string makes Gson return null instead of a
        // data object.
        return new Gson().fromJson(PrefUtil.getString(ZenbeRoApplication.getInstance(), KEY_USER_DATA, ""), LoginModel.Data.class);
    }

    /**
     * Logout from session
     */
    public void logoutUser() {
        // Logout keeps both guest flags, so they stay in preferences across sessions.
        PrefUtil.remove(ZenbeRoApplication.getInstance(), KEY_USER_DATA);
        PrefUtil.remove(ZenbeRoApplication.getInstance(), IS_LOGIN);
    }
}
