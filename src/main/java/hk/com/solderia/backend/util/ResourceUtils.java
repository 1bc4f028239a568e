package hk.com.solderia.backend.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks a resource id up by name in an R inner class (e.g. R.drawable.class).
 */
public class ResourceUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResourceUtils.class);

    /**
     * 0 when the class has no resource of that name.
     */
    public static int getResourceId(String name, Class<?> clazz) {
        try {
            return clazz.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LOGGER.debug("No resource {} in {}", name, clazz.getName());
            return 0;
        }
    }
}
