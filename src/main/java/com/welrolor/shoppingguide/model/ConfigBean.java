/*
 * Holds the app configuration: version name, share text, search hint, logo and editor links, an
 * optional floating ad, and page addresses keyed by code. All of it is exposed through getters
 * only.
 */
package com.welrolor.shoppingguide.model;

import java.util.Map;

/**
 * 应用配置（config）。
 */
public class ConfigBean {
    /**
     * Field names match the config JSON keys, so renaming one breaks how it is read.
     */
    private String version_name;
    private String share_text;
    private String hot_search;
    private String logo_url;
    private String editor_say_url;
    private FloatAd float_ad;                 // 没有悬浮广告时为 null
    private Map<String, String> page_urls;    // "20005"…"20009"、"30001"…"30004" → 页面地址（20009 是悬浮广告的页面）

    public String getVersion_name() {
        return version_name;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getHot_search() {
        return hot_search;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getEditor_say_url() {
        return editor_say_url;
    }

    public FloatAd getFloat_ad() {
        return float_ad;
    }

    /**
     * Keys are codes stored as strings, so a lookup must use a string such as "20005".
     */
    public Map<String, String> getPage_urls() {
        return page_urls;
    }

    /**
     * The floating ad's image and its link, present only when float_ad is not null.
     */
    public static class FloatAd {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
