/*
 * Runs an image detection model from the app assets and turns its output into a yes/no result. The
 * constructor loads the model at once, and if loading fails the interpreter stays null and
 * classify returns false. classify scales the bitmap to the model's input size, packs its RGB
 * values into a direct buffer, runs the model into four output arrays and compares one score
 * against 0.5. classifyAndNotify passes that result to the listener, or false on any error.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;

public final class TfliteImageClassifier {
    public static final CompanionObject Companion = new CompanionObject(null);
    public static final int STABILITY = 8;
    public final Context context;
    public final ClassifierListener listener;
    /**
     * Null when loading failed or after close; classify checks it before use.
     */
    public Interpreter interpreter;

    public interface ClassifierListener {
        void onResult(boolean detected);
    }

    public TfliteImageClassifier(Context context, ClassifierListener listener) {
        this.context = context;
        this.listener = listener;
        initInterpreter();
    }

    public final boolean classify(Bitmap bitmap) {
        if (interpreter == null) {
            return false;
        }
        ByteBuffer input = convertBitmapToByteBuffer(bitmap);
        // Arrays hold one batch of ten detections; the outputMap keys are output tensor indices,
        // so the order box, class, score, count must match the model.
        float[][][] outputBox = new float[1][10][4];
        float[][] outputScore = new float[1][10];
        float[][] outputClass = new float[1][10];
        float[] numDetections = new float[1];
        Object[] inputArray = new Object[]{input};
        Map outputMap = new HashMap();
        outputMap.put(0, outputBox);
        outputMap.put(1, outputClass);
        outputMap.put(2, outputScore);
        outputMap.put(3, numDetections);
        Interpreter interp = interpreter;
        if (interp != null) {
            interp.runForMultipleInputsOutputs(inputArray, outputMap);
        }
        // Reads the score at index 3 of the first row; if either index is missing, the score stays
        // 0 and the result is false.
        float[] firstScores = (float[]) ArraysKt.getOrNull(outputScore, 0);
        float score = 0.0f;
        if (firstScores != null) {
            Float z = ArraysKt.getOrNull(firstScores, 3);
            if (z != null) {
                score = z.floatValue();
            }
        }
        return score >= 0.5f;
    }

    public final void close() {
        // Only drops the reference, so later classify calls return false.
        interpreter = null;
    }

    /**
     * Needs a loaded interpreter, which classify ensures. The shape is read as batch, height,
     * width, channels; a 300x300x3 FLOAT32 input needs 1,080,000 bytes and a byte input needs
     * 270,000.
     */
    public final ByteBuffer convertBitmapToByteBuffer(Bitmap input) {
        Interpreter interp = interpreter;
        int[] shape = interp.getInputTensor(0).shape();
        int h = shape[1];
        int w = shape[2];
        int channels = shape[3];
        Interpreter interp2 = interpreter;
        DataType dataType = interp2.getInputTensor(0).dataType();
        int bytesPerChannel = dataType == DataType.FLOAT32 ? 4 : 1;
        int size = h * w * channels * bytesPerChannel;
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        // TensorFlow Lite reads multi-byte values in native byte order.
        buffer.order(ByteOrder.nativeOrder());
        Bitmap scaled = Bitmap.createScaledBitmap(input, w, h, true);
        int[] pixels = new int[h * w];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        int index = 0;
        for (int y = 0; y < h; y++) {
            int x = 0;
            while (x < w) {
                int pixel = pixels[index++];
                // Takes red, green and blue from the ARGB int; alpha is dropped.
                int r = (pixel >> 16) & 255;
                int g = (pixel >> 8) & 255;
                int b = pixel & 255;
                if (dataType == DataType.FLOAT32) {
                    // Float models get each channel scaled into 0..1, so 255 becomes 1.0; other
                    // types get the raw byte.
                    buffer.putFloat(r / 255.0f);
                    buffer.putFloat(g / 255.0f);
                    buffer.putFloat(b / 255.0f);
                } else {
                    buffer.put((byte) r);
                    buffer.put((byte) g);
                    buffer.put((byte) b);
                }
                x++;
            }
        }
        // Resets the position to 0 so the interpreter reads from the start.
        buffer.rewind();
        return buffer;
    }

    public final void classifyAndNotify(Bitmap image) {
        try {
            boolean detected = classify(image);
            ClassifierListener callback = listener;
            if (callback != null) {
                callback.onResult(detected);
            }
        } catch (Throwable ignored) {
            ClassifierListener callback = listener;
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    public final MappedByteBuffer loadModelFile(AssetManager assetManager) throws IOException {
        // openFd needs the asset stored uncompressed; the start offset and declared length select
        // the asset's bytes within the file that holds it.
        AssetFileDescriptor fd = assetManager.openFd("mobilenetv1.tflite");
        FileInputStream inputStream = new FileInputStream(fd.getFileDescriptor());
        FileChannel channel = inputStream.getChannel();
        long start = fd.getStartOffset();
        long length = fd.getDeclaredLength();
        MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, start, length);
        return map;
    }

    public final void initInterpreter() {
        Interpreter nextInterpreter;
        try {
            AssetManager manager = context.getAssets();
            MappedByteBuffer modelFile = loadModelFile(manager);
            nextInterpreter = new Interpreter(modelFile);
        } catch (Throwable throwable) {
            // The failure is swallowed: the classifier is still built, and every classify call
            // returns false.
            if (CrashlyticsConfig.isEnabled()) FirebaseCrashlytics.getInstance().recordException(throwable);
            nextInterpreter = null;
        }
        interpreter = nextInterpreter;
    }

    public static final class CompanionObject {
        private CompanionObject() {}
        public CompanionObject(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
