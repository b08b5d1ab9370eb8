/*
 * Saves the signed-in user by writing a User.DataBean with Java serialization into a fixed file in
 * the app's files directory, and reads it back the same way. One shared instance serves the whole
 * app.
 */
package me.jessyan.armscomponent.commonres.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import me.jessyan.armscomponent.commonres.app.MyBaseApplication;
import me.jessyan.armscomponent.commonres.bean.User;

/**
 * Keeps the signed-in user on disk as a serialized object, so it survives a restart.
 */
public class SaveInstance {

    private static final String FILE_NAME = "user_info";
    private static final SaveInstance INSTANCE = new SaveInstance();

    public static SaveInstance getInstance() {
        return INSTANCE;
    }

    private File file() {
        // The file is built on each call from the application's files directory, so nothing is
        // held between calls.
        return new File(MyBaseApplication.getInstance().getFilesDir(), FILE_NAME);
    }

    /** Returns null when no user was saved or the saved copy cannot be read back. */
    public User.DataBean getUserInfo() {
        File file = file();
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Saving null writes a null object, which reads back as null, the same answer as when
            // nothing was saved.
            return (User.DataBean) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void setUserInfo(User.DataBean user) {
        // Each save replaces the file. If writing fails, including when the object is not
        // serializable, the error is only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(user);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
