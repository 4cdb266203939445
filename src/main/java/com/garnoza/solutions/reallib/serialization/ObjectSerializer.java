/*
 * Saves Java-serialized objects to files in a "serialized" folder under the app's private files
 * directory, one file per caller-supplied key, and reads them back. Each key goes through
 * FileNameEncryptor.generateMD5 and the result becomes the file name, so serialize, fileExists and
 * deSerialize must receive the same key to reach the same file. The three methods are synchronized
 * on the instance, so calls made through the shared getInstance object never overlap.
 */
package com.garnoza.solutions.reallib.serialization;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectSerializer {
    /**
     * Created on the first getInstance call; that method is synchronized, so concurrent first
     * calls still produce one object.
     */
    private static ObjectSerializer ref = null;

    //to make singleton instance of this class
    public static synchronized ObjectSerializer getInstance() {
        if (ref == null) {
            ref = new ObjectSerializer();
        }
        return ref;
    }

    public synchronized Object deSerialize(String fileName, Context m_context) {
        FileNameEncryptor fileNameEncryptor = new FileNameEncryptor();
        fileName = fileNameEncryptor.generateMD5(fileName);
        File f = new File(m_context.getFilesDir() + "/serialized/" + fileName);
        // A missing file returns null, which is also what a read failure or class-lookup failure
        // below returns.
        if (!f.exists())
            return null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(f.getAbsolutePath());
            ObjectInputStream ois = new ObjectInputStream(fin);
            // readObject needs the stored object's classes on the classpath; if one is absent, a
            // ClassNotFoundException is caught and null is returned.
            Object o = ois.readObject();
            ois.close();
            fin.close();
            return o;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException c) {
            System.out.println("Class not found");
            c.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    public synchronized boolean fileExists(String fileName, Context context) {
        Log.d("REACHED HERE : ", this.getClass().getSimpleName());
        FileNameEncryptor fileNameEncryptor = new FileNameEncryptor();
        fileName = fileNameEncryptor.generateMD5(fileName);
        File f = new File(context.getFilesDir() + "/serialized/" + fileName);

        if (!f.exists())
            return false;
        else
            return true;
    }

    public synchronized void serialize(String file, Object obj, Context context) {
        FileOutputStream outputStream = null;
        String path = null;
        try {
            FileNameEncryptor fileNameEncryptor = new FileNameEncryptor();
            String fileName = fileNameEncryptor.generateMD5(file);
            // FileOutputStream does not create the "serialized" directory, so it is created first.
            new File(context.getFilesDir() + "/serialized/").mkdirs();
            path = context.getFilesDir() + "/serialized/" + fileName;
            // Opening the stream truncates any existing file for this key, so a new save replaces
            // the old one.
            outputStream = new FileOutputStream(path);
            ObjectOutputStream oos = new ObjectOutputStream(outputStream);
            oos.writeObject(obj);
            oos.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // outputStream is null only when opening failed, so a partly written file is deleted
            // only when one was actually created.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                new File(path).delete();
            }
        }
    }
}
