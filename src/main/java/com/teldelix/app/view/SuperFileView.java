package com.teldelix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Document preview for resumes. There is no document renderer here: it shows the file's name,
 * type and size, and the text it can read — plain text files as they are, Word/Excel/PowerPoint
 * (.docx/.xlsx/.pptx) files as the text of their XML parts. The screen supplies the file through
 * the listener when show() is called.
 */
public class SuperFileView extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }

    private static final int MAX_CHARS = 100_000;

    private final TextView titleView;
    private final TextView contentView;
    private OnGetFilePathListener onGetFilePathListener;
    /** Bumped on every display/release, so a slow read of an older file is dropped. */
    private int generation;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#333333"));
        column.addView(titleView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setTextColor(Color.parseColor("#555555"));
        contentView.setTextIsSelectable(true);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = padding / 2;
        column.addView(contentView, contentParams);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.onGetFilePathListener = listener;
    }

    /** Asks the screen for the file to show. */
    public void show() {
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        final int current = ++generation;
        if (file == null || !file.exists()) {
            titleView.setText(file == null ? "" : file.getName());
            contentView.setText("文件不存在");
            return;
        }
        titleView.setText(file.getName());
        contentView.setText(describe(file));
        new Thread(() -> {
            String text = readText(file);
            post(() -> {
                if (current != generation) {
                    return;
                }
                if (text != null && !text.trim().isEmpty()) {
                    contentView.setText(describe(file) + "\n\n" + text);
                }
            });
        }, "SuperFileView").start();
    }

    /** Stops showing the file; a read still under way is dropped. */
    public void release() {
        generation++;
        titleView.setText("");
        contentView.setText("");
    }

    private static String describe(File file) {
        String extension = extensionOf(file);
        long size = file.length();
        String sizeText = size < 1024 ? size + " B"
                : size < 1024 * 1024 ? String.format(Locale.US, "%.1f KB", size / 1024f)
                : String.format(Locale.US, "%.1f MB", size / (1024f * 1024f));
        return (extension.isEmpty() ? "" : extension.toUpperCase(Locale.US) + " · ") + sizeText;
    }

    private static String extensionOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static String readText(File file) {
        try {
            switch (extensionOf(file)) {
                case "txt":
                case "csv":
                case "log":
                case "md":
                case "json":
                case "xml":
                case "html":
                case "htm":
                    try (InputStream in = new FileInputStream(file)) {
                        return limit(new String(readAll(in), StandardCharsets.UTF_8));
                    }
                case "docx":
                    return readOfficeText(file, "word/document.xml");
                case "xlsx":
                    return readOfficeText(file, "xl/sharedStrings.xml");
                case "pptx":
                    return readOfficeText(file, "ppt/slides/");
                default:
                    return null;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Text of the zip parts named (or under the folder) given, with paragraphs kept as lines. */
    private static String readOfficeText(File file, String part) throws IOException {
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                boolean wanted = part.endsWith("/") ? entry.getName().startsWith(part) && entry.getName().endsWith(".xml")
                        : entry.getName().equals(part);
                if (!wanted) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    String xml = new String(readAll(in), StandardCharsets.UTF_8);
                    String plain = xml
                            .replaceAll("</(w:p|a:p|si)>", "\n")
                            .replaceAll("<w:tab/>", "\t")
                            .replaceAll("<[^>]+>", "")
                            .replace("&lt;", "<").replace("&gt;", ">")
                            .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
                    text.append(plain).append('\n');
                }
                if (text.length() > MAX_CHARS) {
                    break;
                }
            }
        }
        return limit(text.toString());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1 && out.size() < MAX_CHARS * 4) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static String limit(String text) {
        return text.length() > MAX_CHARS ? text.substring(0, MAX_CHARS) : text;
    }
}
