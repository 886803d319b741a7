/*
 * Converts a priority label to its wire number by adding 2, so label 1 becomes 3 and label 8
 * becomes 10.
 */
package app.messages;

/**
 * EventRecord.priority_ (field 4) values: the labels 1..8 the loggers use are sent as 3..10, the
 * inverse of the switch in EventRecord's parser.
 */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    /** The wire number of a priority label 1..8. */
    public static int toNumber(int label) {
        // There is no range check, so a label outside 1..8, such as 0, gives 2.
        return label + 2;
    }
}
