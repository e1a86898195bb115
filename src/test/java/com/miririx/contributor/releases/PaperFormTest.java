package com.miririx.contributor.releases;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class PaperFormTest {
    @Test
    public void aPaperFormIsDownloadedInTheChosenLanguage() throws Exception {
        ReleaseHost host = new ReleaseHost();
        host.signIn("paper-forms");
        host.open(MenuIds.paperFormFragment, null);
        host.waitForText("English");
        Screen.tap(host.activity, "Deutsch");
        Screen.tap(host.activity, "Property");
        host.waitForText("Downloaded property_release_de.pdf");
        File file = new File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "property_release_de.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));
    }
}
