/*
 * Builds a snapshot of server-side configuration values from three cached CoordinateResult beans
 * read through SPutil, and exposes them through plain getters and setters. The constructor reads
 * the stores in a fixed order: COORDINATE_RESULT, then VERSION_RESULT, then FILE_PATH_RESULT. For
 * each store it walks the bean list and copies the value of every entry whose config number
 * matches a known key into a field. A field keeps its default whenever the store, its list, the
 * nested config or the value is missing or blank, or the result is not a success. Values are read
 * once, at construction, and the setters change only this object without writing anything back to
 * the stores.
 */
package com.dw.dwssp.utils;

import android.content.Context;

import com.dw.dwssp.bean.CoordinateResult;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

public class ProjectSetting {
    /**
     * Defaults used when the stored config has no usable entry: 6, 18 and 5. A non-blank value
     * under the keys coordinate_kssj, coordinate_zzsj or coordinate_zq replaces them with a parsed
     * integer.
     */
    private int startTime = 6;
    private int endTime = 18;
    private int freTime = 5;
    /**
     * Fields without an initializer stay null when no store supplies a non-blank value
     * (cli_gzversionCode stays 0), so callers of their getters have to handle null.
     */
    private String syzhweb_url;
    private String syzhweb_websocketurl;
    private String websocket_sendinfourlhttp;
    /**
     * Default 200, overwritten only by a non-blank taskgj_normaldistance entry in the first store.
     */
    private int taskgj_normaldistance = 200;
    private String websocket_sendinfourl;
    /**
     * Starts as the empty string rather than null, as web_fence does. The constructor assigns only
     * non-blank values, so the getter returns null only if the setter was given null.
     */
    private String coordinate_getlisturl = "";
    /**
     * Default 5, kept until a non-blank event_images entry is parsed into it.
     */
    private int event_images = 5;
    /**
     * Can be filled from both the first store and the version store; the constructor comments say
     * which one wins.
     */
    private String cli_gzdowloadurl;
    private String cli_gzurl;
    private String app_getImageAddress;
    private String cli_gzappms;
    private String cli_gzappallms;
    private String cli_gzappName;
    private String cli_gzversionName;
    /**
     * Stays 0 when the version store has no usable cli_gzversionCode entry, so 0 here also means
     * that no value was supplied.
     */
    private int cli_gzversionCode;
    private String web_fence = "";
    private String cli_zjdwyszc;
    private String cli_zjdwfwxy;

    /**
     * A non-blank value that is not a valid integer for one of the int keys makes Integer.parseInt
     * throw NumberFormatException out of this constructor, and no object is created. A bean whose
     * config number is null makes the String switch throw NullPointerException.
     */
    public ProjectSetting(Context context) {
        // The store name and the bean key are the same string, and the bean is requested as a
        // CoordinateResult. A null result skips this whole block.
        SPutil<CoordinateResult> spUtil = new SPutil<>("COORDINATE_RESULT", context);
        CoordinateResult coordinateResult = spUtil.getBean("COORDINATE_RESULT", CoordinateResult.class);
        // A result that is null or not marked success is ignored entirely, so every field from
        // this store keeps its default.
        if (coordinateResult != null && coordinateResult.isSuccess()) {
            if (coordinateResult.getObject() != null && coordinateResult.getObject().size() > 0) {
                for (CoordinateResult.ObjectBean bean : coordinateResult.getObject()) {
                    // Matching is exact and case-sensitive, and config numbers not listed fall
                    // through the switch and are ignored. If the list repeats a key, the later
                    // entry wins, because each match simply overwrites the field.
                    switch (bean.getSyscfg_no()) {
                        case "coordinate_kssj":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                // Example: a value of "7" sets startTime to 7, while a blank value
                                // is skipped and startTime stays 6.
                                startTime = Integer.parseInt(bean.getSysmSyscfg().getSyscfg_value());
                            }
                            break;
                        case "coordinate_zzsj":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                endTime = Integer.parseInt(bean.getSysmSyscfg().getSyscfg_value());
                            }
                            break;
                        case "coordinate_zq":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                freTime = Integer.parseInt(bean.getSysmSyscfg().getSyscfg_value());
                            }
                            break;
                        case "syzhweb_url":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                syzhweb_url = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "syzhweb_websocketurl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                syzhweb_websocketurl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "websocket_sendinfourlhttp":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                websocket_sendinfourlhttp = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "taskgj_normaldistance":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                taskgj_normaldistance = Integer.parseInt(bean.getSysmSyscfg().getSyscfg_value());
                            }
                            break;
                        case "websocket_sendinfourl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                websocket_sendinfourl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "coordinate_getlisturl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                coordinate_getlisturl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "event_images":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                // Parsed the same way as the time keys, so a non-numeric value
                                // throws from the constructor.
                                event_images = Integer.parseInt(bean.getSysmSyscfg().getSyscfg_value());
                            }
                            break;
                        case "web_fence":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                web_fence = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        // cli_gzurl and cli_gzdowloadurl are read again from the version store
                        // below, which runs later.
                        case "cli_gzurl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzurl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_gzdowloadurl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzdowloadurl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;

                    }
                }
            }
        }

        // Read after the first store, so a non-blank value here overwrites one from
        // COORDINATE_RESULT for cli_gzurl and cli_gzdowloadurl. If the first store gives "a" and
        // the version store gives "b", the field ends as "b". If the version entry is blank, "a"
        // is kept.
        SPutil<CoordinateResult> spUtil_version = new SPutil<>("VERSION_RESULT", context);
        CoordinateResult coordinateResult_version = spUtil_version.getBean("VERSION_RESULT", CoordinateResult.class);
        if (coordinateResult_version != null && coordinateResult_version.isSuccess()) {
            if (coordinateResult_version.getObject() != null && coordinateResult_version.getObject().size() > 0) {
                for (CoordinateResult.ObjectBean bean : coordinateResult_version.getObject()) {
                    switch (bean.getSyscfg_no()) {
                        // Parsed like the time keys; a non-numeric version code throws
                        // NumberFormatException from the constructor.
                        case "cli_gzversionCode":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzversionCode = Integer.parseInt(bean.getSysmSyscfg().getSyscfg_value());
                            }
                            break;
                        case "cli_gzversionName":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzversionName = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_gzappName":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzappName = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_gzappms":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzappms = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_gzappallms":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzappallms = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_gzurl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzurl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_gzdowloadurl":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_gzdowloadurl = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;

                    }
                }
            }
        }

        // The third store supplies only the three keys below, and any other config number in it is
        // ignored, including keys handled above.
        SPutil<CoordinateResult> spUtil_imgsaveurl = new SPutil<>("FILE_PATH_RESULT", context);
        CoordinateResult coordinateResult_imagesaveurl = spUtil_imgsaveurl.getBean("FILE_PATH_RESULT", CoordinateResult.class);
        if (coordinateResult_imagesaveurl != null && coordinateResult_imagesaveurl.isSuccess()) {
            if (coordinateResult_imagesaveurl.getObject() != null && coordinateResult_imagesaveurl.getObject().size() > 0) {
                for (CoordinateResult.ObjectBean bean : coordinateResult_imagesaveurl.getObject()) {
                    switch (bean.getSyscfg_no()) {
                        // Only this store fills app_getImageAddress, cli_zjdwfwxy and
                        // cli_zjdwyszc. If it is absent or unsuccessful, those fields stay null.
                        case "app_getImageAddress":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                app_getImageAddress = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_zjdwfwxy":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_zjdwfwxy = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                        case "cli_zjdwyszc":
                            if (bean.getSysmSyscfg() != null && !StringUtils.isBlank(bean.getSysmSyscfg().getSyscfg_value())) {
                                cli_zjdwyszc = bean.getSysmSyscfg().getSyscfg_value();
                            }
                            break;
                    }
                }
            }
        }


    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Setters update only this instance. A ProjectSetting built later rereads the stores and does
     * not see such changes.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getFreTime() {
        return freTime;
    }

    public void setFreTime(int freTime) {
        this.freTime = freTime;
    }

    public String getSyzhweb_url() {
        return syzhweb_url;
    }

    public void setSyzhweb_url(String syzhweb_url) {
        this.syzhweb_url = syzhweb_url;
    }

    public String getSyzhweb_websocketurl() {
        return syzhweb_websocketurl;
    }

    public void setSyzhweb_websocketurl(String syzhweb_websocketurl) {
        this.syzhweb_websocketurl = syzhweb_websocketurl;
    }

    /**
     * The accessor name ends in App, but it returns the value loaded from the
     * websocket_sendinfourlhttp key.
     */
    public String getWebsocket_sendinfourlApp() {
        return websocket_sendinfourlhttp;
    }

    public void setWebsocket_sendinfourlApp(String websocket_sendinfourlhttp) {
        this.websocket_sendinfourlhttp = websocket_sendinfourlhttp;
    }

    public int getTaskgj_normaldistance() {
        return taskgj_normaldistance;
    }

    public void setTaskgj_normaldistance(int taskgj_normaldistance) {
        this.taskgj_normaldistance = taskgj_normaldistance;
    }

    public String getWebsocket_sendinfourl() {
        return websocket_sendinfourl;
    }

    public void setWebsocket_sendinfourl(String websocket_sendinfourl) {
        this.websocket_sendinfourl = websocket_sendinfourl;
    }

    public String getCoordinate_getlisturl() {
        return coordinate_getlisturl;
    }

    public void setCoordinate_getlisturl(String coordinate_getlisturl) {
        this.coordinate_getlisturl = coordinate_getlisturl;
    }

    public String getWeb_fence() {
        return web_fence;
    }

    public void setWeb_fence(String web_fence) {
        this.web_fence = web_fence;
    }

    public int getEvent_images() {
        return event_images;
    }

    public void setEvent_images(int event_images) {
        this.event_images = event_images;
    }

    public String getCli_gzdowloadurl() {
        return cli_gzdowloadurl;
    }

    public void setCli_gzdowloadurl(String cli_gzdowloadurl) {
        this.cli_gzdowloadurl = cli_gzdowloadurl;
    }

    /**
     * Returns cli_gzurl, which is filled from the cli_gzurl key of either the first store or the
     * version store.
     */
    public String getCli_url() {
        return cli_gzurl;
    }

    public void setCli_url(String cli_url) {
        this.cli_gzurl = cli_url;
    }

    public String getApp_getImageAddress() {
        return app_getImageAddress;
    }

    public void setApp_getImageAddress(String app_getImageAddress) {
        this.app_getImageAddress = app_getImageAddress;
    }

    /**
     * These accessor names drop the gz of their fields. This pair and the appName, versionName and
     * versionCode pairs map to cli_gzappms, cli_gzappName, cli_gzversionName and
     * cli_gzversionCode.
     */
    public String getCli_appms() {
        return cli_gzappms;
    }

    public void setCli_appms(String cli_appms) {
        this.cli_gzappms = cli_appms;
    }

    public String getCli_gzappallms() {
        return cli_gzappallms;
    }

    public void setCli_gzappallms(String cli_gzappallms) {
        this.cli_gzappallms = cli_gzappallms;
    }

    public String getCli_appName() {
        return cli_gzappName;
    }

    public void setCli_appName(String cli_appName) {
        this.cli_gzappName = cli_appName;
    }

    public String getCli_versionName() {
        return cli_gzversionName;
    }

    public void setCli_versionName(String cli_versionName) {
        this.cli_gzversionName = cli_versionName;
    }

    public int getCli_versionCode() {
        return cli_gzversionCode;
    }

    public void setCli_versionCode(int cli_versionCode) {
        this.cli_gzversionCode = cli_versionCode;
    }

    public String getCli_zjdwyszc() {
        return cli_zjdwyszc;
    }

    public void setCli_zjdwyszc(String cli_zjdwyszc) {
        this.cli_zjdwyszc = cli_zjdwyszc;
    }

    public String getCli_zjdwfwxy() {
        return cli_zjdwfwxy;
    }

    public void setCli_zjdwfwxy(String cli_zjdwfwxy) {
        this.cli_zjdwfwxy = cli_zjdwfwxy;
    }
}
