/*
 * Checks the cloud map calls: getCloudMap hands a Bitmap, saveCloudMap writes it under the given
 * folder and hands the File, and a download cut short ends in onError.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BitmapRequestTest extends StubTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void getCloudMapHandsThePlaceholder() throws Exception {
        new BitmapRequest(context).getCloudMap(listener(HeWeather.OnResultBitmapListener.class));
        Bitmap bitmap = success();
        // The stub's placeholder image is 48 by 32 pixels.
        assertEquals(48, bitmap.getWidth());
        assertEquals(32, bitmap.getHeight());
    }

    @Test
    public void saveCloudMapWritesTheFile() throws Exception {
        // The folder path ends with a separator, and the file is expected directly beneath it as
        // map.jpg.
        new BitmapRequest(context).saveCloudMap("map.jpg", folder.getRoot().getPath() + File.separator,
                listener(HeWeather.OnResultFileListener.class));
        File file = success();
        assertEquals(new File(folder.getRoot(), "map.jpg"), file);
        assertTrue(file.length() > 0);
    }

    @Test
    public void droppedMapEndsInError() throws Exception {
        byte[] map = Files.readAllBytes(Paths.get("stubs/cloudmap.png"));
        // Announces the full length but sends half the bytes, so the connection drops partway
        // through the body.
        serveRaw(map.length, Arrays.copyOf(map, map.length / 2));
        new BitmapRequest(context).getCloudMap(listener(HeWeather.OnResultBitmapListener.class));
        error();
    }
}
