// Backend stand-in for the app's server: the app versions it offers (per platform, and the companion app's) and their APKs.
package com.veldezo.neighbour.server;

import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One held version per platform (0 and 1 from the start) and one for the companion app, each
 * "1.0.0" until a test sets another. Setting a version stores a small generated APK body under its
 * URL, served by GET like an upload. Synchronized: the HTTP threads and the tests share this state.
 */
final class Versions {
    static final String DEFAULT_NUM = "1.0.0";
    static final String APK_TYPE = "application/vnd.android.package-archive";

    private static final class Version {
        final int id, platform;
        final String num, text, url;
        final long time;

        Version(int id, int platform, String num, String text, String url) {
            this.id = id;
            this.platform = platform;
            this.num = num;
            this.text = text;
            this.url = url;
            this.time = System.currentTimeMillis();
        }
    }

    private final String baseUrl;
    private final Uploads files;
    private final Map<Integer, Version> byPlatform = new HashMap<>();
    private Version neighbour;
    private int nextId = 1;

    Versions(String baseUrl, Uploads files) {
        this.baseUrl = baseUrl;
        this.files = files;
        setVersion(0, DEFAULT_NUM, "初始版本");
        setVersion(1, DEFAULT_NUM, "初始版本");
        setNeighbourVersion(DEFAULT_NUM, "初始版本");
    }

    /** sys/checkUpdate ?sysVersionPlatform. */
    synchronized Reply checkUpdate(Params p) {
        Integer platform = p.getInt("sysVersionPlatform");
        if (platform == null) return Reply.fail("缺少参数 sysVersionPlatform");
        Version v = byPlatform.get(platform);
        return v == null ? Reply.fail("暂无该平台的版本") : Reply.ok("查询成功", toJson(v));
    }

    /** neighbour/version: the companion app's version (the app calls it by full URL). */
    synchronized Reply neighbourVersion(Params p) { return Reply.ok("查询成功", toJson(neighbour)); }

    synchronized void setVersion(int platform, String num, String text) {
        byPlatform.put(platform, create(platform, "download/app-" + platform + "-" + num + ".apk", num, text));
    }

    synchronized void setNeighbourVersion(String num, String text) {
        neighbour = create(0, "download/neighbour-" + num + ".apk", num, text);
    }

    private Version create(int platform, String path, String num, String text) {
        files.put(path, APK_TYPE, ("stand-in APK " + path).getBytes(StandardCharsets.UTF_8));
        return new Version(nextId++, platform, num, text, baseUrl + path);
    }

    /** A version as the app reads it (CheckUpdate.DataBean). */
    private static JsonObject toJson(Version v) {
        JsonObject o = new JsonObject();
        o.addProperty("sysVersionId", v.id);
        o.addProperty("sysVersionNum", v.num);
        o.addProperty("sysVersionText", v.text);
        o.addProperty("sysVersionUrl", v.url);
        o.addProperty("sysVersionPlatform", v.platform);
        o.addProperty("sysVersionIscompel", 0);
        o.addProperty("sysVersionTime", v.time);
        return o;
    }
}
