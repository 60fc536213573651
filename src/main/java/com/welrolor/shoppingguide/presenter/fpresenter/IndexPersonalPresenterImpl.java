/*
 * Backs the personal tab. loadData shows the cache size and the installed version name, and
 * clearCache empties Glide's caches and the app cache directory. share, checkUpdate and both page
 * openers fetch the server config through withConfig before acting, and nothing from it is kept.
 * So each action makes its own request, and a failed request only shows a toast. The file helpers
 * walk the cache directory recursively, both to measure it and to empty it.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welrolor.shoppingguide.model.ConfigBean;
import com.welrolor.shoppingguide.network.ApiClient;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.IndexPersonalView;

import java.io.File;
import java.util.Locale;

/**
 * 我的：缓存大小与版本号，清除缓存、分享、检测更新，按配置的地址打开各页面
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * Receives the config once the request in withConfig succeeds. It is not called on error.
     */
    private interface ConfigAction {
        void run(ConfigBean config);
    }

    private IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        view.getTvPersonalCacheSize().setText(formatSize(sizeOf(activity.getCacheDir())));
        view.getTvPersonalVersionName().setText("v" + installedVersion(activity));
    }

    @Override
    public void openPage(int type) {
        // openPage and openTradePage share this lookup; type selects the entry in the config's
        // page URL map.
        openUrl(type);
    }

    @Override
    public void openTradePage(int type) {
        openUrl(type);
    }

    /** Glide 的内存缓存在主线程清，磁盘缓存和缓存目录在后台清，清完显示新的大小 */
    @Override
    public void clearCache() {
        final Activity activity = view.getHostActivity();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the work is
        // split across the two threads.
        Glide.get(activity).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(activity).clearDiskCache();
                deleteContents(activity.getCacheDir());
                // The size is measured on the worker thread after deletion. Only the view and
                // toast updates go back to the UI thread, because views may only be touched there.
                final String size = formatSize(sizeOf(activity.getCacheDir()));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.getTvPersonalCacheSize().setText(size);
                        Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    @Override
    public void share() {
        final Activity activity = view.getHostActivity();
        withConfig(activity, new ConfigAction() {
            @Override
            public void run(ConfigBean config) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, config.getShare_text());
                activity.startActivity(Intent.createChooser(send, "分享给好友"));
            }
        });
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        withConfig(activity, new ConfigAction() {
            @Override
            public void run(ConfigBean config) {
                // The version shown in the app is the installed versionName, so the config's
                // version_name is compared against that.
                String text = isNewer(config.getVersion_name(), installedVersion(activity))
                        ? "发现新版本 " + config.getVersion_name() : "已是最新版本";
                view.getTvPersonalVersionNameNotification().setText(text);
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openUrl(final int type) {
        final Activity activity = view.getHostActivity();
        withConfig(activity, new ConfigAction() {
            @Override
            public void run(ConfigBean config) {
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(config.getPage_urls().get(String.valueOf(type)))));
            }
        });
    }

    private void withConfig(final Activity activity, final ConfigAction action) {
        ApiClient.get(activity, "config", ConfigBean.class, new ApiClient.Callback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean data) {
                action.run(data);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(activity, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String installedVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e); // 自己的包总是在的
        }
    }

    /** 按点分的数字逐段比较，remote 大于 local 时为 true */
    private static boolean isNewer(String remote, String local) {
        // The dot is escaped because split takes a regex and a bare "." would match every
        // character. Example: "1.10" against "1.9.2" gives 1 = 1, then 10 > 9, so true; a string
        // comparison would get this wrong. Missing parts count as 0, so "1.2" against "1.2.0" is
        // false.
        String[] r = remote.split("\\."), l = local.split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? Integer.parseInt(r[i]) : 0;
            int b = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static long sizeOf(File file) {
        // listFiles returns null for a plain file, which is the leaf case. The method then returns
        // that file's own length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        // A directory's size is the sum over its subtree. An empty directory adds 0.
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        // A plain file has no contents to delete here; the caller's loop deletes the file itself.
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Contents are removed first because File.delete only removes empty directories. The
            // top directory passed in is kept; only what it contains is deleted.
            child.delete();
        }
    }

    /** 例如 0.0KB、1.2MB */
    private static String formatSize(long bytes) {
        // Example: 1536 bytes gives 1.5KB. The switch to MB happens at 1,048,576 bytes, so
        // 2,097,152 bytes gives 2.0MB.
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        return String.format(Locale.US, "%.1fMB", kb / 1024);
    }
}
