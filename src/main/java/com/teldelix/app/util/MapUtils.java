/*
 * Finds which of three known map apps are installed and launches one with a destination.
 * getInstalledMapApps scans the installed packages for names containing an entry of mapPackages
 * and returns each match's label, icon and package name. The three open methods each build an
 * app-specific URI from the gd_lat, gd_lng and destination entries of a caller-supplied map, start
 * it as a new task, and log any failure instead of throwing.
 */
package com.teldelix.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.teldelix.app.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapUtils {

    /**
     * Matched by substring, so any package whose name contains one of these also counts.
     */
    private static final String[] mapPackages = {
            "com.baidu.BaiduMap",
            "com.autonavi.minimap",
            "com.tencent.map"
    };

    public static List<MapApp> getInstalledMapApps() {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        List<MapApp> mapApps = new ArrayList<>();
        int total = mapPackages.length;

        // A null or empty package list gives an empty result.
        if (packs == null || packs.size() <= 0) {
            return mapApps;
        }

        // Results follow the order of mapPackages first, then the order of the installed packages.
        for (String packageName : mapPackages) {
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo p = packs.get(i);
                if (p.packageName.contains(packageName)) {
                    MapApp app = new MapApp();
                    app.setPackageName(p.packageName);
                    app.setName(p.applicationInfo.loadLabel(pm).toString());
                    app.setIcon(p.applicationInfo.loadIcon(pm));
                    mapApps.add(app);

                    // Stops once the match count equals the number of entries in mapPackages;
                    // since one entry can match several packages, this can happen before every
                    // entry has been checked.
                    if (mapApps.size() == total) {
                        return mapApps;
                    }
                }
            }
        }
        return mapApps;
    }

    public static class MapApp {
        private String name;
        private Drawable icon;
        private String packageName;

        public String getName() {
            return name;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }
    }

    public static void openBaiduMap(Context context,Map map){
        try {
            // Map values are turned into text by concatenation without URL encoding, so a missing
            // key appears as the text null; the coordinates are declared as gcj02.
            Uri mUri = Uri.parse("baidumap://map/geocoder?location="+map.get("gd_lat")+","+map.get("gd_lng")+"&name="+map.get("destination")+"&coord_type=gcj02");
            Intent mIntent = new Intent();
            // Pinning the package makes startActivity throw if that app is not installed; the
            // exception is caught and logged.
            mIntent.setPackage("com.baidu.BaiduMap");
            mIntent.setData(mUri);
            // NEW_TASK lets the launch work from a non-Activity context such as the application.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            LogUtils.logException(e);
        }
    }

    public static void openTencentMap(Context context,Map map){
        try {
            StringBuffer stringBuffer = new StringBuffer()
                    .append("qqmap://map/marker?marker=coord:")
                    .append(map.get("gd_lat")+","+map.get("gd_lng"))
                    .append(";title:").append(""+map.get("destination")+"")
                    .append(";addr:").append(""+map.get("destination")+"")
                    .append("&referer=com.teldelix.app");
            Uri uri = Uri.parse(stringBuffer.toString());
            // No package is set here, so the system picks whichever app handles the qqmap scheme.
            Intent intent =new Intent();
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            LogUtils.logException(e);
        }
    }

    public static void openAmap(Context context,Map map){
        try {
            // Only latitude and longitude are sent; this app does not receive the destination
            // name.
            Uri mUri=Uri.parse("androidamap://viewReGeo?sourceApplication=com.teldelix.app&lat="+map.get("gd_lat")+"&lon="+map.get("gd_lng")+"&dev=0");
            // ACTION_VIEW with the default category lets the system resolve the androidamap
            // scheme; no package is pinned.
            Intent mIntent=new Intent(Intent.ACTION_VIEW,mUri);
            mIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            LogUtils.logException(e);
        }
    }

}
