package unnamed;

import java.util.List;

/**
 * A plain holder for three public word lists: deny, allow and tag words.
 */
public class TextFilterConfig {

    public List<String> denyWords;

    public List<String> allowWords;

    public List<String> tagWords;
}
