/*
 * Loads the system partition's build.prop once into a Properties table and answers lookups from
 * it. create() passes any read failure on as IOException, and getProperty falls back to the given
 * default for keys that are absent.
 */
package ir.evridex.app.utility;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {
  private final Properties properties;

  private BuildProperties() throws IOException {
    properties = new Properties();
    try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
      properties.load(in);
    }
  }

  public static BuildProperties create() throws IOException {
    return new BuildProperties();
  }

  public String getProperty(String key, String def) {
    return properties.getProperty(key, def);
  }


}
