package paths;

/**
 * Builds a file path by appending a file name to a directory path in the given builder.
 */
public final class PathUtils {
    public static String join(StringBuilder sb, String dir, String name) {
        sb.append(dir);
        sb.append(name);
        return sb.toString();
    }
}
