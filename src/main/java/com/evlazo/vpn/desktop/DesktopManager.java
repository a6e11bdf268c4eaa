/*
 * Streams captured connection records to a desktop host over TCP port SERVERPORT. sendData appends
 * records to a bounded queue. start opens a single-thread executor that connects to the given ip,
 * protects the socket through VpnServiceHelper, and then loops, writing each queued record's JSON
 * followed by END_TAG and sleeping 100 ms whenever the queue is empty. If connecting or writing
 * fails, it retries after one second for as long as isStart stays true. stop clears the flag and
 * the queue and interrupts the executor.
 */
package com.evlazo.vpn.desktop;

import android.os.Handler;
import android.os.Looper;

import com.evlazo.vpn.ProxyConfig;
import com.evlazo.vpn.VpnServiceHelper;
import com.evlazo.vpn.log.VPNLog;
import com.evlazo.vpn.utils.ThreadProxy;

import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.internal.Util;

public class DesktopManager {
    private static final String TAG = "DesktopManager";
    public static final int SERVERPORT = 30000;
    /**
     * Appended after every record so the receiver can split the continuous byte stream back into
     * records.
     */
    private static final String END_TAG = "<SSLCaptureEnd>";
    /**
     * The queue can reach MAX_CACHE_SIZE + 1 entries, because the oldest entry is dropped only
     * once the size exceeds 50.
     */
    private static final int MAX_CACHE_SIZE = 50;
    ConcurrentLinkedQueue<SendData> sendDataContainer = new ConcurrentLinkedQueue<>();
    /**
     * Written by start and stop on the caller's thread and read by the writer loop on another
     * thread, so it must be volatile.
     */
    volatile boolean isStart = false;
    /**
     * Bound to the main looper so the worker thread, which has no looper, can still schedule
     * delayed retries.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executorService;
    private boolean hasProtect;
    private String ip;

    private DesktopManager() {
    }

    public static DesktopManager getInstance() {
        return Inner.instance;
    }

    public void start(String ip) {
        VPNLog.d(TAG, "start");
        // Restarting stops the earlier executor first; each start creates a fresh executor.
        if (isStart) {
            stop();
        }
        this.ip = ip;
        isStart = true;
        executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                keepSocketRunning();
            }
        });
    }


    private void keepSocketRunning() {
        VPNLog.d(TAG, "keepSocketRunning");

        Socket socket = null;
        try {
            socket = new Socket(ip, SERVERPORT);
            VPNLog.d(TAG, "keepSocketRunning connected");
            // The result is kept so that startSocket can retry protection on every loop pass until
            // it succeeds.
            hasProtect = VpnServiceHelper.protect(socket);
            startSocket(socket);
        } catch (Exception e) {
            Util.closeQuietly(socket);
            VPNLog.e(TAG, "failed running " + e.getMessage());
            if (!isStart) {
                return;
            }
            // The retry runs on ThreadProxy rather than executorService, so shutdownNow does not
            // reach it; the isStart checks are what end retrying after stop.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isStart) {
                        return;
                    }
                    ThreadProxy.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            keepSocketRunning();
                        }
                    });
                }
            }, 1000);

        }
    }

    private void startSocket(Socket socket) throws Exception {
        OutputStream outputStream = socket.getOutputStream();
        // isStart is checked on every pass, so after stop the loop exits within one sleep or write
        // and closes the socket.
        while (isStart) {
            boolean hasWriteData = false;
            if (!hasProtect) {
                hasProtect = VpnServiceHelper.protect(socket);
            }
            // One record per pass; after a write the loop skips the sleep, so a backlog drains
            // without pauses.
            SendData data = sendDataContainer.poll();
            if (data != null) {
                String result = data.getJson() + END_TAG;
                VPNLog.d(TAG, result);
                outputStream.write(result.getBytes());
                hasWriteData = true;
                VPNLog.d(TAG, "has write data");

            }
            if (!hasWriteData) {
                Thread.sleep(100);
            }
        }
        Util.closeQuietly(socket);

    }

    public void stop() {
        VPNLog.d(TAG, "stop");
        isStart = false;
        // Records still pending are discarded, not sent.
        sendDataContainer.clear();
        try {
            if (executorService != null) {
                // Interrupting the worker makes Thread.sleep throw, which sends control to
                // keepSocketRunning's catch, where the socket is closed.
                executorService.shutdownNow();
            }
        } catch (Exception ignore) {

        }
    }

    public void sendData(List<SendData> nodeList) {
        // When desktop sending is off in ProxyConfig, records are dropped instead of queued.
        if (!ProxyConfig.Instance.isSendToDesktop()) {
            return;
        }
        if (nodeList == null || nodeList.isEmpty()) {
            return;
        }
        for (SendData sendData : nodeList) {
            // With 51 records queued, each new record first evicts the oldest, so the size stays
            // at 51.
            if (sendDataContainer.size() > MAX_CACHE_SIZE) {
                sendDataContainer.poll();
            }
            sendDataContainer.offer(sendData);
        }
    }

    static class Inner {
        /**
         * Created when Inner is first used, and JVM class initialization makes that happen exactly
         * once across threads.
         */
        static DesktopManager instance = new DesktopManager();
    }
}
