/*
 * Records a video from the device camera and returns it to the calling activity. The base
 * CameraFragment opens the camera on resume through openDevice, which here picks the camera
 * matching the preview's facing attribute and keeps its id for the camcorder profile. The record
 * button and the camera key both toggle recording. startRecording builds a MediaRecorder around
 * the unlocked camera. stopRecording either hands the file back and finishes the activity or
 * discards it, and releaseRecorder locks the camera again; stopCamera drops a running recording
 * before the base releases the camera.
 */
package camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mingle.SwedishCupid.R;

import java.io.File;
import java.io.IOException;

import camera.settings.AudioChannels;
import camera.settings.AudioEncoder;
import camera.settings.CameraAttributes;
import camera.settings.CameraFacing;
import camera.settings.VideoEncoder;
import capture.config.CaptureSettings;

/**
 * The camera screen's fragment for a video: a preview of the device camera (android.hardware.Camera)
 * and a button that starts and stops a recording (android.media.MediaRecorder). The preview's
 * attributes choose the camera and the encoders, the device's camcorder profile the size, frame rate
 * and bit rate. The video is written to the cache directory and handed back to the caller as the
 * "video_path" and "file_name" extras of the result; the activity then closes.
 */
public class VideoCameraFragment extends CameraFragment {
    private static final String TAG = "VideoCameraFragment";

    private CameraPreview preview;
    private Button btnRecord;
    /**
     * Id of the opened camera. openDevice sets it, and startRecording uses it to look up that
     * camera's camcorder profile.
     */
    private int cameraId;
    private MediaRecorder recorder;
    /**
     * The file being recorded to. releaseRecorder deletes it while it is non-null, so
     * stopRecording clears it first to keep a finished file.
     */
    private File video;
    /**
     * Holds the recording flag and the profile values. The values stay across recordings within
     * this fragment.
     */
    private final CaptureSettings capture = new CaptureSettings();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_camera, container, false);
        preview = root.findViewById(R.id.preview);
        preview.getHolder().addCallback(this);
        btnRecord = root.findViewById(R.id.btnRecord);
        btnRecord.setOnClickListener(v -> toggleRecording());
        return root;
    }

    /** The camera the preview's attributes face. */
    @Override
    protected Camera openDevice() {
        // preview is set in onCreateView; this runs from the base class's onResume, which comes
        // after the view is created.
        cameraId = findCamera(preview.getAttributes().getFacing());
        return Camera.open(cameraId);
    }

    /** The first camera facing the given way, else the first camera. */
    private static int findCamera(CameraFacing facing) {
        // Example: with a back camera at id 0 and a front one at id 1, FRONT gives 1 and BACK
        // gives 0; on a device with only a front camera, a request for BACK falls back to 0.
        int wanted = facing == CameraFacing.FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == wanted) {
                return id;
            }
        }
        return 0;
    }

    private void toggleRecording() {
        if (capture.isRecording()) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        if (camera == null) {
            return;
        }
        try {
            // createTempFile adds a unique part to the name, so recordings don't overwrite each
            // other. If it fails, nothing has been set up yet and the method just returns.
            video = File.createTempFile("video_", ".mp4", requireContext().getCacheDir());
        } catch (IOException e) {
            Log.w(TAG, "no file to record to", e);
            return;
        }
        // Without a high-quality profile, capture keeps whatever values it held before. The size,
        // frame rate and bit rate below are applied only if the stored width is above zero.
        if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_HIGH)) {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            capture.setVideoWidth(profile.videoFrameWidth);
            capture.setVideoHeight(profile.videoFrameHeight);
            capture.setFrameRate(profile.videoFrameRate);
            capture.setBitRate(profile.videoBitRate);
        }
        CameraAttributes attributes = preview.getAttributes();
        boolean audio = attributes.getAudioChannels() != AudioChannels.OFF;

        // The camera must be unlocked before setCamera so MediaRecorder can drive it;
        // releaseRecorder locks it again for the preview.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // MediaRecorder needs its sources set before the output format, and the size, encoders and
        // output file after it, so these steps can't be reordered.
        if (audio) {
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        if (capture.getVideoWidth() > 0) {
            recorder.setVideoSize(capture.getVideoWidth(), capture.getVideoHeight());
            recorder.setVideoFrameRate(capture.getFrameRate());
            recorder.setVideoEncodingBitRate(capture.getBitRate());
        }
        recorder.setVideoEncoder(videoEncoder(attributes.getVideoEncoder()));
        if (audio) {
            // ON leaves the channel count to the recorder; STEREO sets 2, and any other value that
            // is not OFF sets 1.
            if (attributes.getAudioChannels() != AudioChannels.ON) {
                recorder.setAudioChannels(attributes.getAudioChannels() == AudioChannels.STEREO ? 2 : 1);
            }
            recorder.setAudioEncoder(audioEncoder(attributes.getAudioEncoder()));
        }
        recorder.setOutputFile(video.getAbsolutePath());
        // With no surface, the recording goes ahead without a preview display.
        if (holder != null) {
            recorder.setPreviewDisplay(holder.getSurface());
        }
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recording not started", e);
            releaseRecorder();
            return;
        }
        // The flag is set only after a successful start, so the next tap calls stopRecording.
        capture.setRecording(true);
        btnRecord.setText(R.string.fragment_video_camera_stop);
    }

    private void stopRecording() {
        // Cleared first so that the next tap starts a new recording, whichever branch follows.
        capture.setRecording(false);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was recorded: the file holds no video.
            Log.w(TAG, "nothing recorded", e);
            releaseRecorder();
            btnRecord.setText(R.string.fragment_video_camera_record);
            return;
        }
        // video is cleared before releaseRecorder so that its delete step spares the finished
        // file.
        File recorded = video;
        video = null;
        releaseRecorder();
        Activity activity = requireActivity();
        Intent result = new Intent();
        result.putExtra("video_path", recorded.getAbsolutePath());
        result.putExtra("file_name", recorded.getName());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /** Gives the camera back to the preview; a file not handed back is deleted. */
    private void releaseRecorder() {
        // Every caller reaches this point with a recorder already created. Calling reset before
        // release returns the recorder to idle.
        recorder.reset();
        recorder.release();
        recorder = null;
        if (video != null) {
            video.delete();
            video = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    /**
     * Any other VideoEncoder value maps to the recorder's default encoder.
     */
    private static int videoEncoder(VideoEncoder encoder) {
        switch (encoder) {
            case H_263:
                return MediaRecorder.VideoEncoder.H263;
            case H_264:
                return MediaRecorder.VideoEncoder.H264;
            default:
                return MediaRecorder.VideoEncoder.DEFAULT;
        }
    }

    /**
     * Any encoder not listed falls back to the recorder's default.
     */
    private static int audioEncoder(AudioEncoder encoder) {
        switch (encoder) {
            case AAC:
                return MediaRecorder.AudioEncoder.AAC;
            case HE_AAC:
                return MediaRecorder.AudioEncoder.HE_AAC;
            case AAC_ELD:
                return MediaRecorder.AudioEncoder.AAC_ELD;
            default:
                return MediaRecorder.AudioEncoder.DEFAULT;
        }
    }

    /** The camera key starts or stops the recording. */
    @Override
    public void handleBackPress() {
        toggleRecording();
    }

    /** A recording still running is dropped with its file. */
    @Override
    public void stopCamera() {
        // A pause during recording deletes the file and resets the button, and nothing is returned
        // to the caller.
        if (recorder != null) {
            capture.setRecording(false);
            releaseRecorder();
            btnRecord.setText(R.string.fragment_video_camera_record);
        }
        super.stopCamera();
    }
}
