/*
 * Plays the audio of a TiktokBean passed in the launching intent, lets the user pick a range on a
 * CropView, and exports that range to an MP3 file with FFmpeg. cropStart and cropEnd are in
 * milliseconds of the media. They are shared by the crop callback, the seek bar, the playback
 * handler and the export command, and the seek bar works relative to cropStart. Pressing play
 * starts a 50 ms timer whose ticks reach PlaybackHandler on the main thread, which moves the
 * progress and rewinds at cropEnd. Saving needs at least one second selected and the storage
 * permission, then shows an ad; exportAudio runs only from onAdClosed, and a finished export
 * closes the screen.
 */
package comic.book.afour.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.utils.MediaUtils
import com.quexin.pickmedialib.utils.permission.PermissionUtils

import comic.book.afour.App
import comic.book.afour.ad.AdActivity
import comic.book.afour.entity.TiktokBean
import comic.book.afour.view.CropView

import lib.permissions.core.PermissionChecker

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.startActivity

import quabetec.koqiwer.pintu.R

/**
 * The activity is its own CropView listener, so range changes come back through onCropChanged.
 */
@SuppressLint("SetTextI18n")
class AudioActivity : AdActivity(), CropView.OnCropChangeListener {

    /**
     * One player serves the whole activity; preparePlayer resets it and onDestroy releases it.
     */
    private val player = MediaPlayer()
    /**
     * Set by the first prepared callback so the views and cropEnd are initialised only once.
     */
    private var prepared = false
    /**
     * True while the user drags the seek bar; PlaybackHandler skips its ticks then so it does not
     * move the thumb under the finger.
     */
    private var seeking = false
    private var cropStart = 0
    /**
     * Stays 0 until the prepared callback sets it to the full duration.
     */
    private var cropEnd = 0

    /**
     * Guards startTimer so repeated play presses schedule only one periodic task.
     */
    private var timerRunning = false
    private var timerExecutor: ScheduledThreadPoolExecutor? = null
    /**
     * Position in milliseconds captured in onPause.
     */
    private var pausedPosition = 0
    private lateinit var media: TiktokBean
    private val progressHandler = PlaybackHandler()
    private var exportSubscriber: RxFFmpegSubscriber? = null

    // Updates the playback progress and rewinds to the crop start once the selected range is left
    private inner class PlaybackHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (seeking) return
            // A tick the timer thread sent while onDestroy ran must not reach the released player.
            if (isDestroyed) return
            val current = player.currentPosition
            // SeekBar progress is relative to cropStart. A tick past cropEnd, playing or completed,
            // rewinds to cropStart; a paused player keeps its place.
            if (player.isPlaying && current < cropEnd) {
                findViewById<TextView>(R.id.tv_play).text = "播放：${MediaUtils.formatTime(current)}"
                findViewById<SeekBar>(R.id.sb_music).progress = current - cropStart
            } else if (player.isPlaying || current >= cropEnd) {
                if (player.isPlaying) {
                    player.pause()
                }
                player.seekTo(cropStart)
                findViewById<QMUIAlphaImageButton>(R.id.ib_play).setImageResource(R.mipmap.ic_play)
                findViewById<TextView>(R.id.tv_play).text = "播放：${MediaUtils.formatTime(cropStart)}"
                findViewById<SeekBar>(R.id.sb_music).progress = 0
            }
        }
    }

    /**
     * Loads media.movUrl synchronously, then wires the callbacks and the play, seek and save
     * controls; initViews calls it only after media is set.
     */
    private fun preparePlayer() {
        player.reset()
        player.setDataSource(media.movUrl)
        player.isLooping = false
        player.prepare()

        player.setOnPreparedListener {
            if (!prepared) {
                val duration = MediaUtils.formatTime(player.duration)
                findViewById<TextView>(R.id.tv_crop).text = "已选：$duration"
                findViewById<TextView>(R.id.tv_play).text = "播放：00:00:00"
                findViewById<TextView>(R.id.tv_all).text = "全部：$duration"
                findViewById<TextView>(R.id.tv_time1).text = "00:00:00"
                findViewById<TextView>(R.id.tv_time2).text = duration
                // Until the crop handles move, the whole track is selected, so the seek bar max
                // and cropEnd both equal the duration.
                findViewById<SeekBar>(R.id.sb_music).max = player.duration
                findViewById<SeekBar>(R.id.sb_music).progress = 0
                findViewById<CropView>(R.id.crop_view).setDurationAndListener(player.duration, this)
                cropEnd = player.duration
                prepared = true
            }
        }

        player.setOnCompletionListener {
            findViewById<QMUIAlphaImageButton>(R.id.ib_play).setImageResource(R.mipmap.ic_play)
        }

        findViewById<TextView>(R.id.tv_title).text = media.authorName
        Glide.with(activity).load(media.smallUrl).into(findViewById<QMUIRadiusImageView2>(R.id.iv_cover))
        // Starting play also starts the timer, but pausing leaves it running; paused ticks change
        // nothing unless the position is already at or past cropEnd.
        findViewById<QMUIAlphaImageButton>(R.id.ib_play).setOnClickListener {
            if (player.isPlaying) {
                findViewById<QMUIAlphaImageButton>(R.id.ib_play).setImageResource(R.mipmap.ic_play)
                player.pause()
            } else {
                findViewById<QMUIAlphaImageButton>(R.id.ib_play).setImageResource(R.mipmap.ic_pause)
                player.start()
                startTimer()
            }
        }

        findViewById<SeekBar>(R.id.sb_music).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows the relative progress, so with cropStart 3000 and the thumb at
                // 2000 it shows 2000 ms, not 5000.
                findViewById<TextView>(R.id.tv_time1).text = MediaUtils.formatTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // Converts back to an absolute position: progress 2000 with cropStart 3000 seeks
                // to 5000.
                player.seekTo(findViewById<SeekBar>(R.id.sb_music).progress + cropStart)
            }
        })

        findViewById<QMUIAlphaImageButton>(R.id.ib_save).setOnClickListener {
            // Example: start 2000 and end 2800 give 800 ms and are refused, so the export's -t
            // value is always at least 1.
            if (cropEnd - cropStart < 1000) {
                showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "裁剪时长最短1秒钟")
            } else if (PermissionChecker.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                QMUIDialog.MessageDialogBuilder(activity).show().dismiss()
                // The export is not started here; it waits for onAdClosed.
                showAd()
            } else {
                QMUIDialog
                        .MessageDialogBuilder(activity)
                        .setTitle("提示：")
                        .setMessage("未授予储存权限，无法获取本地资源!存储权限用于配音功能。")
                        .addAction("取消", CancelListener)
                        .addAction("去授权", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog, index: Int) {
                                dialog.dismiss()
                                // Once the permission is granted, the same ad path is taken as
                                // when it was already present.
                                PermissionUtils.requestPermission(
                                        activity,
                                        "用于配音功能",
                                        object : PermissionUtils.OnPermissionListener {
                                            override fun onGranted() {
                                                showAd()
                                            }
                                        },
                                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                                )
                            }
                        }).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audio
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("配音")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        // Without a model the screen closes before media is assigned, so the lateinit field is
        // never read.
        val data = intent.getSerializableExtra("model") as TiktokBean?
        if (data == null) {
            finish()
            return
        }
        media = data
        preparePlayer()

        // When the content root is a SwipeBackLayout, swipe-to-close is turned off for this
        // screen.
        if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(false)
        }

        findViewById<CropView>(R.id.crop_view).setCropMusicResource(R.mipmap.icon_wave)
        // Posted so the cut positions are computed after the current UI pass instead of during
        // initViews.
        findViewById<CropView>(R.id.crop_view).post { findViewById<CropView>(R.id.crop_view).updateCutPositions() }
        loadBanner(findViewById<FrameLayout>(R.id.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posted to the top bar so the export starts from the main queue after the close callback
        // has returned.
        findViewById<QMUITopBarLayout>(R.id.topBar).post { exportAudio() }
    }

    /**
     * The first call finds no executor. stopTimer(false) runs with timerRunning forced true, so it
     * takes its branch and creates a fresh two-thread executor, which the !! below relies on.
     * Ticks then arrive every 50 ms, starting at once.
     */
    private fun startTimer() {
        if (timerRunning.not()) {
            timerRunning = true
            stopTimer(false)
            timerRunning = true
            timerExecutor!!.scheduleAtFixedRate({
                progressHandler.sendEmptyMessage(0)
            }, 0, 50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Cuts media.movUrl from cropStart for cropEnd - cropStart with no video stream and MP3 audio,
     * and writes the result to the app's save folder under the cleaned author name.
     */
    private fun exportAudio() {
        showLoadingNotCancelable("正在导出")
        val outputPath = App.getContext().getSavePath() + '/' + toFileName(media.authorName) + ".mp3"
        val commandList = RxFFmpegCommandList()
        commandList.append("-i")
        commandList.append(media.movUrl)
        commandList.append("-ss")
        // Integer division drops the fraction: cropStart 2500 and cropEnd 4700 give "-ss 2" and
        // "-t 2", so the file covers whole seconds only.
        commandList.append((cropStart / 1000).toString())
        commandList.append("-t")
        commandList.append(((cropEnd - cropStart) / 1000).toString())
        commandList.append("-vn")
        commandList.append("-acodec")
        commandList.append("mp3")
        commandList.append(outputPath)
        // Kept in a field so onDestroy can dispose a running export.
        exportSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                dismissTipDialog()

                // Scanning registers the new file with the media store before the screen closes.
                MediaUtils.scanFile(context, outputPath)
                Log.d("89757", "onFinish: " + outputPath)
                Toast.makeText(this@AudioActivity, "已保存", Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Audio-progress: $progress")
            }

            override fun onCancel() {
                println("Audio-onCancel")
            }

            override fun onError(message: String?) {
                dismissTipDialog()
                showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "音频有误或已被处理过！")

            }
        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build()).subscribe(exportSubscriber)
    }

    // Keeps a title usable as a single file name inside the save folder
    private fun toFileName(name: String?): String {
        // Each slash, backslash and NUL becomes an underscore, so "a/b" turns into "a_b"; a null
        // title is treated as empty.
        return name.orEmpty().replace('/', '_').replace('\\', '_').replace('\u0000', '_')
    }

    /**
     * Shared listener that only closes the dialog.
     */
    private object CancelListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Moving the start handle seeks the player there. Moving only the end does not seek, because
     * PlaybackHandler rewinds once the position passes the new end.
     */
    override fun onCropChanged(start: Int, end: Int) {
        if (cropStart != start) {
            cropStart = start
            player.seekTo(start)
        }
        if (cropEnd != end) {
            cropEnd = end
        }

        findViewById<TextView>(R.id.tv_time2).text = MediaUtils.formatTime(cropEnd - cropStart)
        findViewById<TextView>(R.id.tv_crop).text = "已选：" + findViewById<TextView>(R.id.tv_time2).text
        findViewById<TextView>(R.id.tv_play).text = "播放：" + MediaUtils.formatTime(cropStart)
        // The seek bar spans the selection only: start 2000 and end 9000 give a max of 7000.
        findViewById<SeekBar>(R.id.sb_music).max = cropEnd - cropStart
    }

    /**
     * The timer is stopped without a replacement executor, the export is disposed and queued ticks
     * are dropped, all before the player is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer(true)
        exportSubscriber?.dispose()
        progressHandler.removeCallbacksAndMessages(null)
        player.release()
    }

    /**
     * Does nothing while timerRunning is false. Otherwise it shuts down the current executor,
     * which under the default policy ends its periodic task. It then replaces the executor with a
     * new one unless destroy is true.
     */
    private fun stopTimer(destroy: Boolean) {
        if (timerRunning) {
            timerRunning = false
            try {
                timerExecutor?.run {
                    shutdown()
                    timerExecutor = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (destroy.not()) {
                    timerExecutor = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    /**
     * Pausing the activity pauses playback but does not stop the timer.
     */
    override fun onPause() {
        // Saved so onResume can restore the position, also when the user paused playback before.
        pausedPosition = player.currentPosition
        if (player.isPlaying) {
            findViewById<QMUIAlphaImageButton>(R.id.ib_play).setImageResource(R.mipmap.ic_play)
            player.pause()
        }
        super.onPause()
    }

    /**
     * Restores the saved position but does not resume playback; the button was already set to show
     * play when playback paused.
     */
    override fun onResume() {
        super.onResume()
        player.seekTo(pausedPosition)
    }

    companion object Launcher {

        /**
         * Passes the model under the "model" key that initViews reads; a null context does
         * nothing.
         */
        fun launch(context: Context?, model: TiktokBean) {
            context?.startActivity<AudioActivity>("model" to model)
        }

    }
}
