package com.lannorel.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README: mvn -Pstart test), not a test: the portal stand-in up, the app launched by
 * its launcher intent, each screen it reaches printed and saved as a PNG under target/screens/.
 * The demo member logs in on the login screen as a person would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends PortalTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(launch);
        Activity login = show(awaitStarted());
        ((EditText) login.findViewById(R.id.login_user_name_edittext)).setText("asha");
        ((EditText) login.findViewById(R.id.login_user_password_edittext)).setText("asha@123");
        login.findViewById(R.id.login_button).performClick();
        show(awaitStarted());
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        await(() -> true);
        String name = type.getSimpleName();
        System.out.println("=== " + name + " ===\n" + shown(activity));
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
