/*
 * In this stub the command runs as a separate ffmpeg process, looked up on the device's path and
 * started on a new thread, and progress comes from parsing its text output. RxFFmpeg itself runs
 * its bundled ffmpeg through native code, and there runCommandRxJava returns an RxJava Flowable.
 */
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for RxFFmpeg (not served): hands the command to the machine's ffmpeg program and reports
 * progress, the end or the error to the subscriber.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    public static class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            new Thread(() -> run(subscriber)).start();
        }

        private void run(RxFFmpegSubscriber subscriber) {
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                long duration = 0;
                String last = "";
                BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line = output.readLine(); line != null; line = output.readLine()) {
                    last = line;
                    Matcher m = DURATION.matcher(line);
                    if (m.find() && duration == 0) {
                        duration = millis(m);
                    }
                    m = TIME.matcher(line);
                    if (m.find() && duration > 0) {
                        long time = millis(m);
                        int progress = (int) Math.min(100, time * 100 / duration);
                        subscriber.deliver(() -> subscriber.onProgress(progress, time));
                    }
                }
                String message = last;
                if (process.waitFor() == 0) {
                    subscriber.deliver(subscriber::onFinish);
                } else {
                    subscriber.deliver(() -> subscriber.onError(message));
                }
            } catch (IOException e) {
                subscriber.deliver(() -> subscriber.onError(e.getMessage()));
            } catch (InterruptedException e) {
                subscriber.deliver(subscriber::onCancel);
            }
        }

        private static long millis(Matcher m) {
            return ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000
                    + Long.parseLong(m.group(4)) * 10;
        }
    }
}
