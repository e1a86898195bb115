/*
 * Opens the paper forms from the first-release create screen and picks Deutsch and Property. It
 * then checks that the file named in the success message exists in the app's external downloads
 * folder and starts with the PDF header.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import host.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The create screen's "Download a paper form" opens the paper forms, which download a form. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PaperFormTest {
    @Test
    public void aPaperFormIsDownloadedInTheChosenLanguage() throws Exception {
        ReleaseHost host = new ReleaseHost("paper-forms");
        host.openManageReleases();
        host.openCreateFirstRelease();
        host.tap("Download a paper form");
        host.waitForText("English");
        host.tap("Deutsch");
        host.tap("Property");
        host.waitForText("Downloaded property_release_de.pdf");
        File file = new File(host.device.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "property_release_de.pdf");
        // Only the leading bytes are checked, so this proves a PDF-looking body, not its content.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));
    }
}
