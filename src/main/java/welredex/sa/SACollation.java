package welredex.sa;

import com.sybase.sqlanywhere.util.NativeSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a character or nchar collation.
 * 
 */
public class SACollation {

  protected static final SACollation[] NCHAR_COLLATIONS_VER_12;
  protected static final SACollation[] CHAR_COLLATIONS_VER_12;

  protected static final SACollation[] NCHAR_COLLATIONS_VER_11;
  protected static final SACollation[] CHAR_COLLATIONS_VER_11;

  protected static final SACollation[] NCHAR_COLLATIONS_VER_10;
  protected static final SACollation[] CHAR_COLLATIONS_VER_10;

  protected static final SACollation[] ALL_COLLATIONS_VER_12;

  protected static final List<String> CHAR_COLLATION_NAMES_VER_11 = Arrays
      .asList(new String[] { "874THAIBIN", "932JPN", "936ZHO", "949KOR",
          "950ZHO_HK", "950ZHO_TW", "1250LATIN2", "1250POL", "1251CYR",
          "1252LATIN1", "1252NOR", "1252SPA", "1252SWEFIN", "1253ELL",
          "1254TRK", "1254TRKALT", "1255HEB", "1256ARA", "1257LIT",
          "EUC_CHINA", "EUC_JAPAN", "EUC_KOREA", "EUC_TAIWAN", "ISO1LATIN1",
          "ISO9LATIN1", "ISO_1", "ISO_BINENG", "UCA", "UTF8BIN" });
  /**
   * This is the same list object as the version 11 list, so versions 10 and 11 offer identical
   * char collations.
   */
  protected static final List<String> CHAR_COLLATION_NAMES_VER_10 = CHAR_COLLATION_NAMES_VER_11;
  // NCHAR collations are fixed.
  protected static final List<String> NCHAR_COLLATION_NAMES = Arrays
      .asList(new String[] { "UCA", "UTF8BIN" });

  static {
    // Each entry: name in columns 0-9, '+' in column 10 if deprecated, then
    // the description.
    List collations = NativeSupport.getCollations();
    // Each entry must be at least 11 characters long, or substring and charAt throw. For example,
    // "1252LATIN1" fills columns 0-9 exactly, column 10 holds the deprecation flag, and the
    // description starts at 11.
    int size = collations.size();
    ALL_COLLATIONS_VER_12 = new SACollation[size];
    for (int i = 0; i < size; i++) {
      String entry = (String) collations.get(i);
      String name = entry.substring(0, 10).trim();
      boolean isDeprecated = entry.charAt(10) == '+';
      String description = entry.substring(11).trim();
      ALL_COLLATIONS_VER_12[i] = new SACollation(name, isDeprecated,
          description);
    }

    // These calls must come after ALL_COLLATIONS_VER_12 is filled, because both helpers read it.
    CHAR_COLLATIONS_VER_12 = _getNonDeprecatedCollations();
    NCHAR_COLLATIONS_VER_12 = _getCollations(NCHAR_COLLATION_NAMES);

    // A name missing from the native list is silently dropped, and the result follows the native
    // list's order, not the order of the names.
    CHAR_COLLATIONS_VER_11 = _getCollations(CHAR_COLLATION_NAMES_VER_11);
    NCHAR_COLLATIONS_VER_11 = _getCollations(NCHAR_COLLATION_NAMES);

    CHAR_COLLATIONS_VER_10 = _getCollations(CHAR_COLLATION_NAMES_VER_10);
    NCHAR_COLLATIONS_VER_10 = _getCollations(NCHAR_COLLATION_NAMES);
  }

  /**
   * Returns the char collations supported by this client library.
   * 
   * @return The char collations supported by this client library.
   */
  public static SACollation[] getCharCollations() {
    // Returns the shared static array itself, so a caller that writes into it changes the result
    // for every later caller.
    return CHAR_COLLATIONS_VER_12;
  }

  /**
   * Returns the char collations supported by the specified server.
   * 
   * @param server
   *          The server.
   * @return The char collations supported by the specified server.
   */
  public static SACollation[] getCharCollations(SAServer server) {
    // Only major versions 10 to 12 are accepted; any other version throws.
    switch (server.getMajorVersionNumber()) {
    case 12:
      return CHAR_COLLATIONS_VER_12;
    case 11:
      return CHAR_COLLATIONS_VER_11;
    case 10:
      return CHAR_COLLATIONS_VER_10;
    default:
      throw new IllegalArgumentException("Unsupported server version: "
          + server.getMajorVersionNumber()
          + " (server major version must be 12, 11, or 10)");
    }
  }

  /**
   * Returns the nchar collations supported by this client library.
   * 
   * @return The nchar collations supported by this client library.
   */
  public static SACollation[] getNcharCollations() {
    return NCHAR_COLLATIONS_VER_12;
  }

  /**
   * Returns the nchar collations supported by the specified server.
   * 
   * @param server
   *          The server.
   * @return The nchar collations supported by the specified server.
   */
  public static SACollation[] getNcharCollations(SAServer server) {
    switch (server.getMajorVersionNumber()) {
    case 12:
      return NCHAR_COLLATIONS_VER_12;
    case 11:
      return NCHAR_COLLATIONS_VER_11;
    case 10:
      return NCHAR_COLLATIONS_VER_10;
    default:
      throw new IllegalArgumentException("Unsupported server version: "
          + server.getMajorVersionNumber()
          + " (server major version must be 12, 11, or 10)");
    }
  }

  /**
   * Assuming the specified collation name is valid, returns whether the
   * collation is an ICU collation.
   * 
   * @return True if the specified collation is an ICU collation.
   */
  public static boolean isICU(String name) {
    // This check accepts null and returns false, unlike isChinese, isJapanese and isKorean, which
    // throw NullPointerException on null.
    return (name != null && name.equals("UCA"));
  }

  /**
   * Assuming the specified collation name is valid, returns whether the
   * collation is a Chinese collation.
   * 
   * @return True if the specified collation is a Chinese collation.
   */
  public static boolean isChinese(String name) {
    return (name.equals("936ZHO") ||
        name.equals("950ZHO_HK") ||
        name.equals("950ZHO_TW") ||
        name.equals("EUC_CHINA") ||
        name.equals("EUC_TAIWAN") ||
        name.equals("950TWN"));
  }

  /**
   * Assuming the specified collation name is valid, returns whether the
   * collation is a Japanese collation.
   * 
   * @return True if the specified collation is a Japanese collation.
   */
  public static boolean isJapanese(String name) {
    return (name.equals("932JPN") ||
        name.equals("EUC_JAPAN") ||
        name.equals("SJIS") ||
        name.equals("SJIS2"));
  }

  /**
   * Assuming the specified collation name is valid, returns whether the
   * collation is a Korean collation.
   * 
   * @return True if the specified collation is a Korean collation.
   */
  public static boolean isKorean(String name) {
    return (name.equals("949KOR") ||
        name.equals("EUC_KOREA"));
  }

  /***************************************************************************
   * Instance data and methods.
   **************************************************************************/

  protected String _name;
  protected String _description;
  protected boolean _isDeprecated;

  SACollation(String name, boolean isDeprecated, String description) {

    _name = name;
    _description = description;
    _isDeprecated = isDeprecated;
  }

  /**
   * The same instances are shared by every static collation array, so destroying one makes getName
   * and getDescription return null wherever it appears.
   */
  void destroy() {

    _name = null;
    _description = null;
  }

  /**
   * Returns the name of the collation.
   * 
   * @return The name of the collation.
   */
  public String getName() {
    return _name;
  }

  /**
   * Returns whether the collation is deprecated.
   * 
   * @return True if the collation is deprecated.
   */
  public boolean isDeprecated() {
    return _isDeprecated;
  }

  /**
   * Returns the description of the collation.
   * 
   * @return The description of the collation.
   */
  public String getDescription() {
    return _description;
  }

  /***************************************************************************
   * Helper methods.
   **************************************************************************/

  /**
   * Returns the char collations supported by this client library that are not
   * deprecated.
   * 
   * @return The char collations supported by this client library that are not
   *         deprecated.
   */
  protected static SACollation[] _getNonDeprecatedCollations() {

    List collations = new ArrayList(ALL_COLLATIONS_VER_12.length);
    for (SACollation coll : ALL_COLLATIONS_VER_12) {
      if (!coll.isDeprecated()) {
        collations.add(coll);
      }
    }
    return (SACollation[]) collations.toArray(new SACollation[collations
        .size()]);
  }

  /**
   * Returns the collations supported by this client library that are contained
   * in the specified name list.
   * 
   * @param collationNames
   *          A list of collation names.
   * 
   * @return The collations supported by this client library that are contained
   *         in the specified list.
   */
  protected static SACollation[] _getCollations(List<String> collationNames) {

    List collations = new ArrayList(collationNames.size());
    // Scans the full native list once and tests each name with List.contains, so duplicate names
    // in collationNames do not add duplicates.
    for (SACollation coll : ALL_COLLATIONS_VER_12) {
      if (collationNames.contains(coll.getName())) {
        collations.add(coll);
      }
    }
    return (SACollation[]) collations.toArray(new SACollation[collations
        .size()]);
  }
}
