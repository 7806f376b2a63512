package com.weltaria.common.net;

import com.weltaria.common.UserApp;

/**
 * Root URLs of the app's services, shipped as string resources named url_root_<service>.
 */
public class UrlConfig {

    private static final UrlConfig INSTANCE = new UrlConfig();

    public static UrlConfig getInstance() {
        return INSTANCE;
    }

    /**
     * "" for a service that has no setting.
     */
    public String getRootUrl(String service) {
        UserApp app = UserApp.curApp();
        // Looked up by name at run time; for example, service "api" reads url_root_api. An id of 0
        // means there is no such resource.
        int id = app.getResources().getIdentifier("url_root_" + service, "string", app.getPackageName());
        return id == 0 ? "" : app.getString(id);
    }
}
