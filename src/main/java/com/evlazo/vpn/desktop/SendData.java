/*
 * Represents one captured request or response, flattened into plain fields from a NatSession and
 * turned into JSON by Gson for the desktop stream. The constructor resolves the owning app from
 * the session's package name when it has one, otherwise from a DefaultAppManager lookup of the
 * remote host, and falls back to "unknow". Gson writes every non-static field under its own name,
 * so renaming a field changes the keys the receiver sees.
 */
package com.evlazo.vpn.desktop;

import com.google.gson.Gson;
import com.evlazo.vpn.VpnServiceHelper;
import com.evlazo.vpn.log.VPNLog;
import com.evlazo.vpn.nat.NatSession;
import com.evlazo.vpn.processparse.AppInfo;
import com.evlazo.vpn.processparse.DefaultAppManager;

import java.io.Serializable;

public class SendData implements Serializable {

    private static final String TAG = "SendData";
    String appName;
    String appPackage;
    String connectionType;
    boolean parsedType;
    int localPort;
    String remoteHost;
    int remotePort;
    String remoteURL;
    String headStr;
    String conversationType;
    int conversationIndex;
    String contentStr;
    boolean httpsRoute;

    public SendData(NatSession session, int conversationIndex, String remoteURL, String head, String content,
                    boolean isRequest) {
        if (session.pgName != null) {
            this.appName = session.appName;
            this.appPackage = session.pgName;
        } else {
            // The lookup runs only when defaultAPP is null; otherwise appPackage stays null and
            // appName becomes "unknow".
            if (session.defaultAPP == null) {
                appPackage = DefaultAppManager.getsInstance().get(session.getRemoteHost());
            }
            if (appPackage != null) {
                appName = AppInfo.getAppName(VpnServiceHelper.getContext(), appPackage);
            } else {
                appName = "unknow";
            }
        }

        // isHttpsSession takes priority, so a session with both flags set is "https"; with neither
        // flag set it is "socket".
        this.connectionType = session.isHttpsSession ? "https" : (session.isHttp ? "http" : "socket");
        this.parsedType = session.canParse();
        this.localPort = session.getLocalPortInt();
        this.remoteHost = session.getRemoteHost();
        this.remotePort = session.getRemotePortInt();
        this.remoteURL = remoteURL;
        this.headStr = head;
        this.conversationType = isRequest ? "Request" : "Response";
        this.conversationIndex = conversationIndex;
        this.contentStr = content;
        this.httpsRoute = session.isHttpsRoute;
    }

    public String getJson() {
        Gson gson = new Gson();

        // TAG is static and therefore left out of the JSON.
        String json = gson.toJson(this);
        VPNLog.d(TAG, json);
        return json;
    }
}
