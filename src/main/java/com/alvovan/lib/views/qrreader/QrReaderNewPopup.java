/*
 * Ties the camera to the preview surface: surfaceCreated opens the camera and starts frame
 * callbacks, each frame goes through the QR reader, and surfaceDestroyed or detaching releases the
 * camera. The closed flag makes close run only once and also stops frame handling; close releases
 * the camera and then calls the dismiss callback, which also follows a successful scan.
 */
package com.alvovan.lib.views.qrreader;

import android.content.Context;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvovan.lib.listeners.QRListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Shows the camera and reads the first QR code it sees; the listener gets its text, then the popup
 * closes. The close button, or a camera that cannot be opened, closes it without a code. The
 * camera permission must already be granted.
 */
@SuppressWarnings("deprecation")
public class QrReaderNewPopup extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final QRCodeReader reader = new QRCodeReader();
    private QRListener listener;
    /**
     * Null until the surface is created, and again after each release.
     */
    private Camera camera;
    private boolean closed;

    public QrReaderNewPopup(Context context) {
        super(context);
        SurfaceView preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> close());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setListener(QRListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failure to connect throws, and a device without a back camera gets null, which
            // fails on the next line; either way the catch closes the popup and releases whatever
            // was opened.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            close();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (closed) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Reads the whole frame from 0,0, unmirrored; the default NV21 preview begins with the
        // luminance plane that this source uses.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // decode throws a ReaderException when the frame holds no readable code; that frame is
            // skipped and the next one is tried.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            if (listener != null) {
                listener.OnQRScanned(result.getText());
            }
            close();
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Runs after each attempt, whether or not a code was found, so the shared reader
            // starts clean on the next frame.
            reader.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // releaseCamera skips a camera that surfaceDestroyed has already released, so both paths
        // can run.
        releaseCamera();
        super.onDetachedFromWindow();
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        releaseCamera();
        if (listener != null) {
            listener.OnDialogDismissed();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Cleared first, so onPreviewFrame is no longer called for this camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
