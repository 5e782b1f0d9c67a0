package com.meta.android.bobtail.task.queue;

import android.content.Context;

import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.util.Logger2;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One event report that could not be sent: when it was made, its kind ("0" or "1", see
 * StatisticsReporter) and its fields. While it waits in TaskQueue it is kept as a JSON file in the
 * SDK's event folder, so the reports outlive the process until they are sent or too old.
 */
public final class EventRecord {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final long time;
    private final String type;
    private final Map<String, Object> params;
    private File file;

    public EventRecord(long time, String type, Map<String, Object> params) {
        this.time = time;
        this.type = type;
        this.params = params;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Writes the record to its file, before it joins the queue.
     */
    public void prepare() {
        File dir = folder();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        file = new File(dir, time + "_" + SEQUENCE.incrementAndGet() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            JSONObject json = new JSONObject().put("time", time).put("type", type).put("params", new JSONObject(params));
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger2.getInstance().error("EventRecord", "save", e);
            file = null;
        }
    }

    /**
     * The record is done with (sent, or too old): its file goes.
     */
    public void execute() {
        if (file != null && !file.delete()) {
            Logger2.getInstance().error("EventRecord", "delete", file);
        }
    }

    /**
     * Every record kept in the event folder, oldest file name first; unreadable files are dropped.
     */
    public static List<EventRecord> load() {
        List<EventRecord> records = new ArrayList<>();
        File dir = folder();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return records;
        }
        java.util.Arrays.sort(files);
        for (File f : files) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                JSONObject fields = json.getJSONObject("params");
                Map<String, Object> params = new HashMap<>();
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, fields.get(key));
                }
                EventRecord record = new EventRecord(json.getLong("time"), json.getString("type"), params);
                record.file = f;
                records.add(record);
            } catch (IOException | org.json.JSONException e) {
                f.delete();
            }
        }
        return records;
    }

    private static File folder() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        return context == null ? null : new File(context.getFilesDir(), "bobtail_events");
    }
}
