// Runs Jetifier (com.android.tools.build.jetifier:jetifier-processor) over AARs built on the old
// support library, so that their classes, layouts and manifest name AndroidX instead.
// Usage: java -cp JETIFIER_JARS Jetify.java IN.aar OUT.aar [IN.aar OUT.aar ...]
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        // createProcessor4 with every option at its Kotlin default but the configuration: the
        // synthetic createProcessor4$default, mask 0xFE (arguments 1..7 defaulted)
        Class<?> c = Processor.Companion.getClass();
        Processor processor = (Processor) c.getMethod("createProcessor4$default", c, Config.class, boolean.class,
                boolean.class, boolean.class, boolean.class, boolean.class, String.class,
                Class.forName("com.android.tools.build.jetifier.processor.TimestampsPolicy"), int.class, Object.class)
                .invoke(null, Processor.Companion, ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null, null, 0xFE, null);
        processor.transform2(files, true, false);
    }
}
