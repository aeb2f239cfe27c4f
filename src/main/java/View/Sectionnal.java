package View;

/**
 * A sectional of the include tree; IncludeTree links its nodes to these.
 */
public class Sectionnal {
}
