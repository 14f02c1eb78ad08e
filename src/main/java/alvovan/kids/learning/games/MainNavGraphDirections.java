/*
 * Builds the navigation requests that move the app to each global destination, one static factory
 * per destination. Destinations that take no input get a plain ActionOnlyNavDirections that holds
 * only an action id. Destinations that take input get a nested builder: callers chain setters that
 * store values in a per-instance map, and getArguments turns that map into a Bundle that always
 * holds every key, with 0, false or null for any key not set. Each builder's getters, equals,
 * hashCode and toString read through the same map and defaults.
 */
package alvovan.kids.learning.games;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holder of static factories only; every method returns a new object, so nothing is shared between
 * calls.
 */
public class MainNavGraphDirections {
  /**
   * Private so the class cannot be instantiated; callers use the static factory methods.
   */
  private MainNavGraphDirections() {
  }

  /**
   * Returns a fresh builder with an empty argument map; until a setter is called, getArguments
   * yields only default values.
   */
  public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return new ActionGlobalPlayerFragment();
  }

  /**
   * Same argument keys as the player builder, but a different action id, so the two lead to
   * different destinations.
   */
  public static ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
    return new ActionGlobalGameLoaderFragment();
  }

  /**
   * The only input this destination takes is the offer stage; it defaults to 0 when unset.
   */
  public static ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return new ActionGlobalOfferFragment();
  }

  /**
   * Takes no arguments: ActionOnlyNavDirections carries just the action id, and its argument
   * Bundle has no entries.
   */
  public static NavDirections actionGlobalWelcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_welcomeFragment);
  }

  public static NavDirections actionGlobalLearnEnglishWelcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_learnEnglishWelcomeFragment);
  }

  public static NavDirections actionGlobalLearnEnglishAgeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_learnEnglishAgeFragment);
  }

  public static NavDirections actionGlobalDrawStarFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_drawStarFragment);
  }

  /**
   * Like the other no-argument actions, each call builds a new object around one fixed action id.
   */
  public static NavDirections actionGlobalForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_forgotPasswordFragment);
  }

  public static NavDirections actionGlobalForgotPasswordSentFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_forgotPasswordSentFragment);
  }

  /**
   * Like the other no-argument factories, this action has no setters, so no extra data can be
   * attached to it.
   */
  public static NavDirections actionGlobalAgeLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_ageLanguageFragment);
  }

  public static NavDirections actionGlobalUserTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_userTypeFragment);
  }

  public static NavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
  }

  public static NavDirections actionGlobalCompleteRegistrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_completeRegistrationFragment);
  }

  /**
   * The builder accepts an int through setRatingReasonResId; unset, it sends 0.
   */
  public static ActionGlobalRateUsKidsFragment actionGlobalRateUsKidsFragment() {
    return new ActionGlobalRateUsKidsFragment();
  }

  /**
   * This action has the same single argument as the kids rating action, but a different action id.
   */
  public static ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
    return new ActionGlobalRateUsFiveStarsFragment();
  }

  public static NavDirections actionGlobalPlayOfflineFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_playOfflineFragment);
  }

  /**
   * Sends a long and a String under camelCase keys, unlike the upper-case keys the player builder
   * uses.
   */
  public static ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
    return new ActionGlobalTtkListFragment();
  }

  /**
   * Argument builder for the player destination: twelve optional values kept in a map, then copied
   * into a Bundle by getArguments when the navigation runs.
   */
  public static class ActionGlobalPlayerFragment implements NavDirections {
    /**
     * Holds only the keys whose setters have been called; equals treats whether a key is present
     * as part of the value. The map is raw, which is why each access suppresses unchecked
     * warnings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that only the static factory actionGlobalPlayerFragment can create instances.
     */
    private ActionGlobalPlayerFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setSTOREPK(long sTOREPK) {
      // The long is boxed to a Long; calling the setter again replaces the earlier value, so the
      // last call wins.
      this.arguments.put("STORE_PK", sTOREPK);
      // Returning this lets setters be chained, for example
      // actionGlobalPlayerFragment().setSTOREPK(7).setMinScore(3).
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setALBUMID(long aLBUMID) {
      this.arguments.put("ALBUM_ID", aLBUMID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setEXISTSLOCALLY(boolean eXISTSLOCALLY) {
      // Stored as a Boolean; getEXISTSLOCALLY and getArguments both read false for an absent key.
      this.arguments.put("EXISTS_LOCALLY", eXISTSLOCALLY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setSECTIONNAME(String sECTIONNAME) {
      // A null argument is stored as well, which marks the key present; equals then tells it apart
      // from a builder that never set it.
      this.arguments.put("SECTION_NAME", sECTIONNAME);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCELLPOSITIONINGALLERY(String cELLPOSITIONINGALLERY) {
      // The string key must match exactly the name the receiving side reads; a typo here would
      // surface there as null.
      this.arguments.put("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setRELATIVECELLPOSITIONINGALLERY(
        String rELATIVECELLPOSITIONINGALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCELLPOSITIONINSECTION(String cELLPOSITIONINSECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCourseId(String courseId) {
      // This key is camelCase, while the first seven keys are upper case with underscores; each
      // key string is used exactly as written.
      this.arguments.put("courseId", courseId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCurriculumId(String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCourseName(String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setMinScore(long minScore) {
      // Stored as a boxed Long, like STORE_PK and ALBUM_ID, and defaulted to 0L when it is
      // missing.
      this.arguments.put("minScore", minScore);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCurriculumName(String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on each call, so changes made to a returned Bundle do not reach the map or
      // later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("STORE_PK")) {
        // Only setSTOREPK writes this key, and it always stores a Long, so the cast unboxes it
        // without failing.
        long sTOREPK = (long) arguments.get("STORE_PK");
        __result.putLong("STORE_PK", sTOREPK);
      } else {
        // The key is written even when unset, so the receiving side always finds STORE_PK and
        // cannot tell an unset value from an explicit 0.
        __result.putLong("STORE_PK", 0L);
      }
      if (arguments.containsKey("ALBUM_ID")) {
        long aLBUMID = (long) arguments.get("ALBUM_ID");
        __result.putLong("ALBUM_ID", aLBUMID);
      } else {
        __result.putLong("ALBUM_ID", 0L);
      }
      if (arguments.containsKey("EXISTS_LOCALLY")) {
        boolean eXISTSLOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
        __result.putBoolean("EXISTS_LOCALLY", eXISTSLOCALLY);
      } else {
        // An unset flag is sent as false, the same value as setEXISTSLOCALLY(false).
        __result.putBoolean("EXISTS_LOCALLY", false);
      }
      if (arguments.containsKey("SECTION_NAME")) {
        String sECTIONNAME = (String) arguments.get("SECTION_NAME");
        __result.putString("SECTION_NAME", sECTIONNAME);
      } else {
        // A String key with no value is still put into the Bundle, mapped to null; the receiver
        // sees the key with a null value.
        __result.putString("SECTION_NAME", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        String cELLPOSITIONINGALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
        __result.putString("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      } else {
        __result.putString("CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        String rELATIVECELLPOSITIONINGALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      } else {
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        String cELLPOSITIONINSECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
        __result.putString("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      } else {
        __result.putString("CELL_POSITION_IN_SECTION", null);
      }
      if (arguments.containsKey("courseId")) {
        String courseId = (String) arguments.get("courseId");
        __result.putString("courseId", courseId);
      } else {
        __result.putString("courseId", null);
      }
      if (arguments.containsKey("curriculumId")) {
        String curriculumId = (String) arguments.get("curriculumId");
        __result.putString("curriculumId", curriculumId);
      } else {
        __result.putString("curriculumId", null);
      }
      if (arguments.containsKey("courseName")) {
        String courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      // Same present-or-default pattern as STORE_PK: a stored Long is unboxed, otherwise 0L is
      // sent.
      if (arguments.containsKey("minScore")) {
        long minScore = (long) arguments.get("minScore");
        __result.putLong("minScore", minScore);
      } else {
        __result.putLong("minScore", 0L);
      }
      if (arguments.containsKey("curriculumName")) {
        String curriculumName = (String) arguments.get("curriculumName");
        __result.putString("curriculumName", curriculumName);
      } else {
        __result.putString("curriculumName", null);
      }
      // The result holds all twelve keys. Example: setSTOREPK(7).setMinScore(3) gives STORE_PK 7,
      // minScore 3, ALBUM_ID 0, EXISTS_LOCALLY false and null for every String key.
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed resource id; the navigation framework looks up the destination from it.
      return R.id.action_global_playerFragment;
    }

    /**
     * The cast unboxes the stored Long once setSTOREPK has been called. For an absent key this
     * getter returns 0L, the same default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
      return arguments.containsKey("STORE_PK") ? (long) arguments.get("STORE_PK") : 0L;
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      // The containsKey test is needed: casting the null that get returns for a missing key to
      // long would throw a NullPointerException.
      return arguments.containsKey("ALBUM_ID") ? (long) arguments.get("ALBUM_ID") : 0L;
    }

    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
      // The && short-circuits, so the Boolean is unboxed only when present; an absent key gives
      // false, not an exception.
      return arguments.containsKey("EXISTS_LOCALLY") && (boolean) arguments.get("EXISTS_LOCALLY");
    }

    @SuppressWarnings("unchecked")
    public String getSECTIONNAME() {
      // No presence check is needed for Strings: get returns null for a missing key, and casting
      // null to String is allowed.
      return (String) arguments.get("SECTION_NAME");
    }

    @SuppressWarnings("unchecked")
    public String getCELLPOSITIONINGALLERY() {
      return (String) arguments.get("CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    public String getRELATIVECELLPOSITIONINGALLERY() {
      return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    public String getCELLPOSITIONINSECTION() {
      return (String) arguments.get("CELL_POSITION_IN_SECTION");
    }

    @SuppressWarnings("unchecked")
    public String getCourseId() {
      return (String) arguments.get("courseId");
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumId() {
      return (String) arguments.get("curriculumId");
    }

    @SuppressWarnings("unchecked")
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @SuppressWarnings("unchecked")
    public long getMinScore() {
      // Follows the same guard as the other long getters; without setMinScore this returns 0L.
      return arguments.containsKey("minScore") ? (long) arguments.get("minScore") : 0L;
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumName() {
      return (String) arguments.get("curriculumName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // The same instance is always equal to itself, so the key-by-key comparison below is
      // skipped.
      if (this == object) {
          return true;
      }
      // Exact class comparison, so a game loader builder with identical values never equals a
      // player builder.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPlayerFragment that = (ActionGlobalPlayerFragment) object;
      // Each key is compared twice: first for presence, then for value. Example: setMinScore(0)
      // against an untouched builder reads 0 from both getters, but fails the presence test, so
      // equals returns false.
      if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
        return false;
      }
      // Reached only if both sides have the key or both lack it; in the second case both getters
      // return the default 0L.
      if (getSTOREPK() != that.getSTOREPK()) {
        return false;
      }
      if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
        return false;
      }
      if (getALBUMID() != that.getALBUMID()) {
        return false;
      }
      if (arguments.containsKey("EXISTS_LOCALLY") != that.arguments.containsKey("EXISTS_LOCALLY")) {
        return false;
      }
      if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
        return false;
      }
      if (arguments.containsKey("SECTION_NAME") != that.arguments.containsKey("SECTION_NAME")) {
        return false;
      }
      // Null-aware String comparison: two nulls match, and a null on just one side does not.
      if (getSECTIONNAME() != null ? !getSECTIONNAME().equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY().equals(that.getCELLPOSITIONINGALLERY()) : that.getCELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY().equals(that.getRELATIVECELLPOSITIONINGALLERY()) : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION") != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        return false;
      }
      if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION().equals(that.getCELLPOSITIONINSECTION()) : that.getCELLPOSITIONINSECTION() != null) {
        return false;
      }
      if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
        return false;
      }
      if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != null ? !getCurriculumId().equals(that.getCurriculumId()) : that.getCurriculumId() != null) {
        return false;
      }
      if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
        return false;
      }
      if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
        return false;
      }
      if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
        return false;
      }
      if (getMinScore() != that.getMinScore()) {
        return false;
      }
      if (arguments.containsKey("curriculumName") != that.arguments.containsKey("curriculumName")) {
        return false;
      }
      if (getCurriculumName() != null ? !getCurriculumName().equals(that.getCurriculumName()) : that.getCurriculumName() != null) {
        return false;
      }
      // Both objects have the same class by this point, so this compares one constant with itself
      // and always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Mixes every value through the usual multiply-by-31 scheme. Key presence plays no part, so
     * builders that equals separates because of presence can still share a hash code.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Folds the long into an int by XORing its high and low halves. Example: 5 gives 5, and
      // 4294967296 (2^32) gives 1, because 2^32 XOR 1 keeps only the low bit after the int cast.
      result = 31 * result + (int)(getSTOREPK() ^ (getSTOREPK() >>> 32));
      result = 31 * result + (int)(getALBUMID() ^ (getALBUMID() >>> 32));
      // The flag contributes 1 for true and 0 for false.
      result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
      // A null String contributes 0, so an unset value and one explicitly set to null hash the
      // same.
      result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
      result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
      result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + (int)(getMinScore() ^ (getMinScore() >>> 32));
      result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
      // The action id goes in last; it is the same constant for every instance of this class.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so unset values appear as their defaults, for example STOREPK=0
      // and SECTIONNAME=null.
      return "ActionGlobalPlayerFragment(actionId=" + getActionId() + "){"
          + "STOREPK=" + getSTOREPK()
          + ", ALBUMID=" + getALBUMID()
          + ", EXISTSLOCALLY=" + getEXISTSLOCALLY()
          + ", SECTIONNAME=" + getSECTIONNAME()
          + ", CELLPOSITIONINGALLERY=" + getCELLPOSITIONINGALLERY()
          + ", RELATIVECELLPOSITIONINGALLERY=" + getRELATIVECELLPOSITIONINGALLERY()
          + ", CELLPOSITIONINSECTION=" + getCELLPOSITIONINSECTION()
          + ", courseId=" + getCourseId()
          + ", curriculumId=" + getCurriculumId()
          + ", courseName=" + getCourseName()
          + ", minScore=" + getMinScore()
          + ", curriculumName=" + getCurriculumName()
          + "}";
    }
  }

  /**
   * Argument builder for the game loader destination. It has the same twelve keys, types and
   * defaults as the player builder and differs only in its action id and class.
   */
  public static class ActionGlobalGameLoaderFragment implements NavDirections {
    /**
     * Same role as in the player builder: only keys set through a setter appear here.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalGameLoaderFragment() {
    }

    /**
     * Boxes the long into the map and returns this for chaining; repeated calls overwrite.
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setSTOREPK(long sTOREPK) {
      this.arguments.put("STORE_PK", sTOREPK);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setALBUMID(long aLBUMID) {
      this.arguments.put("ALBUM_ID", aLBUMID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setEXISTSLOCALLY(boolean eXISTSLOCALLY) {
      this.arguments.put("EXISTS_LOCALLY", eXISTSLOCALLY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setSECTIONNAME(String sECTIONNAME) {
      this.arguments.put("SECTION_NAME", sECTIONNAME);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setCELLPOSITIONINGALLERY(String cELLPOSITIONINGALLERY) {
      this.arguments.put("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setRELATIVECELLPOSITIONINGALLERY(
        String rELATIVECELLPOSITIONINGALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setCELLPOSITIONINSECTION(String cELLPOSITIONINSECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setCourseId(String courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setCurriculumId(String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setCourseName(String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setMinScore(long minScore) {
      this.arguments.put("minScore", minScore);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalGameLoaderFragment setCurriculumName(String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes all twelve keys in the same order and with the same defaults as the player
      // builder's getArguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("STORE_PK")) {
        long sTOREPK = (long) arguments.get("STORE_PK");
        __result.putLong("STORE_PK", sTOREPK);
      } else {
        __result.putLong("STORE_PK", 0L);
      }
      if (arguments.containsKey("ALBUM_ID")) {
        long aLBUMID = (long) arguments.get("ALBUM_ID");
        __result.putLong("ALBUM_ID", aLBUMID);
      } else {
        __result.putLong("ALBUM_ID", 0L);
      }
      if (arguments.containsKey("EXISTS_LOCALLY")) {
        boolean eXISTSLOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
        __result.putBoolean("EXISTS_LOCALLY", eXISTSLOCALLY);
      } else {
        __result.putBoolean("EXISTS_LOCALLY", false);
      }
      if (arguments.containsKey("SECTION_NAME")) {
        String sECTIONNAME = (String) arguments.get("SECTION_NAME");
        __result.putString("SECTION_NAME", sECTIONNAME);
      } else {
        __result.putString("SECTION_NAME", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        String cELLPOSITIONINGALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
        __result.putString("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      } else {
        __result.putString("CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        String rELATIVECELLPOSITIONINGALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      } else {
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        String cELLPOSITIONINSECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
        __result.putString("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      } else {
        __result.putString("CELL_POSITION_IN_SECTION", null);
      }
      if (arguments.containsKey("courseId")) {
        String courseId = (String) arguments.get("courseId");
        __result.putString("courseId", courseId);
      } else {
        __result.putString("courseId", null);
      }
      if (arguments.containsKey("curriculumId")) {
        String curriculumId = (String) arguments.get("curriculumId");
        __result.putString("curriculumId", curriculumId);
      } else {
        __result.putString("curriculumId", null);
      }
      if (arguments.containsKey("courseName")) {
        String courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      if (arguments.containsKey("minScore")) {
        long minScore = (long) arguments.get("minScore");
        __result.putLong("minScore", minScore);
      } else {
        __result.putLong("minScore", 0L);
      }
      if (arguments.containsKey("curriculumName")) {
        String curriculumName = (String) arguments.get("curriculumName");
        __result.putString("curriculumName", curriculumName);
      } else {
        __result.putString("curriculumName", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is what makes the two otherwise identical builders lead to different destinations.
      return R.id.action_global_gameLoaderFragment;
    }

    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
      return arguments.containsKey("STORE_PK") ? (long) arguments.get("STORE_PK") : 0L;
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      return arguments.containsKey("ALBUM_ID") ? (long) arguments.get("ALBUM_ID") : 0L;
    }

    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
      // The containsKey guard keeps the cast from unboxing a null when the flag was never set.
      return arguments.containsKey("EXISTS_LOCALLY") && (boolean) arguments.get("EXISTS_LOCALLY");
    }

    @SuppressWarnings("unchecked")
    public String getSECTIONNAME() {
      return (String) arguments.get("SECTION_NAME");
    }

    @SuppressWarnings("unchecked")
    public String getCELLPOSITIONINGALLERY() {
      return (String) arguments.get("CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    public String getRELATIVECELLPOSITIONINGALLERY() {
      return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    public String getCELLPOSITIONINSECTION() {
      return (String) arguments.get("CELL_POSITION_IN_SECTION");
    }

    @SuppressWarnings("unchecked")
    public String getCourseId() {
      return (String) arguments.get("courseId");
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumId() {
      return (String) arguments.get("curriculumId");
    }

    @SuppressWarnings("unchecked")
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @SuppressWarnings("unchecked")
    public long getMinScore() {
      return arguments.containsKey("minScore") ? (long) arguments.get("minScore") : 0L;
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumName() {
      return (String) arguments.get("curriculumName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The class check above guarantees that this cast succeeds.
      ActionGlobalGameLoaderFragment that = (ActionGlobalGameLoaderFragment) object;
      // As in the player builder, a key that is present on only one side makes the objects
      // unequal, even when both getters return the same default.
      if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
        return false;
      }
      if (getSTOREPK() != that.getSTOREPK()) {
        return false;
      }
      if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
        return false;
      }
      if (getALBUMID() != that.getALBUMID()) {
        return false;
      }
      if (arguments.containsKey("EXISTS_LOCALLY") != that.arguments.containsKey("EXISTS_LOCALLY")) {
        return false;
      }
      if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
        return false;
      }
      if (arguments.containsKey("SECTION_NAME") != that.arguments.containsKey("SECTION_NAME")) {
        return false;
      }
      if (getSECTIONNAME() != null ? !getSECTIONNAME().equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY().equals(that.getCELLPOSITIONINGALLERY()) : that.getCELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY().equals(that.getRELATIVECELLPOSITIONINGALLERY()) : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION") != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        return false;
      }
      if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION().equals(that.getCELLPOSITIONINSECTION()) : that.getCELLPOSITIONINSECTION() != null) {
        return false;
      }
      if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
        return false;
      }
      if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != null ? !getCurriculumId().equals(that.getCurriculumId()) : that.getCurriculumId() != null) {
        return false;
      }
      if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
        return false;
      }
      if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
        return false;
      }
      if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
        return false;
      }
      if (getMinScore() != that.getMinScore()) {
        return false;
      }
      if (arguments.containsKey("curriculumName") != that.arguments.containsKey("curriculumName")) {
        return false;
      }
      if (getCurriculumName() != null ? !getCurriculumName().equals(that.getCurriculumName()) : that.getCurriculumName() != null) {
        return false;
      }
      // Always true here, because both objects share this class's constant action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same long-to-int fold as the player builder, so two builders with equal values hash alike.
      result = 31 * result + (int)(getSTOREPK() ^ (getSTOREPK() >>> 32));
      result = 31 * result + (int)(getALBUMID() ^ (getALBUMID() >>> 32));
      result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
      result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
      result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
      result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + (int)(getMinScore() ^ (getMinScore() >>> 32));
      result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The class name in the output is the only part that tells this apart from a player
      // builder's output.
      return "ActionGlobalGameLoaderFragment(actionId=" + getActionId() + "){"
          + "STOREPK=" + getSTOREPK()
          + ", ALBUMID=" + getALBUMID()
          + ", EXISTSLOCALLY=" + getEXISTSLOCALLY()
          + ", SECTIONNAME=" + getSECTIONNAME()
          + ", CELLPOSITIONINGALLERY=" + getCELLPOSITIONINGALLERY()
          + ", RELATIVECELLPOSITIONINGALLERY=" + getRELATIVECELLPOSITIONINGALLERY()
          + ", CELLPOSITIONINSECTION=" + getCELLPOSITIONINSECTION()
          + ", courseId=" + getCourseId()
          + ", curriculumId=" + getCurriculumId()
          + ", courseName=" + getCourseName()
          + ", minScore=" + getMinScore()
          + ", curriculumName=" + getCurriculumName()
          + "}";
    }
  }

  /**
   * Builder for the offer destination with one int argument, OFFER_STAGE.
   */
  public static class ActionGlobalOfferFragment implements NavDirections {
    /**
     * Holds OFFER_STAGE only after setOFFERSTAGE has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalOfferFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalOfferFragment setOFFERSTAGE(int oFFERSTAGE) {
      // The int is boxed to an Integer; getOFFERSTAGE and getArguments unbox it again.
      this.arguments.put("OFFER_STAGE", oFFERSTAGE);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Present-or-default pattern: the stored Integer is unboxed, or 0 is sent when it is
      // missing.
      if (arguments.containsKey("OFFER_STAGE")) {
        int oFFERSTAGE = (int) arguments.get("OFFER_STAGE");
        __result.putInt("OFFER_STAGE", oFFERSTAGE);
      } else {
        // An unset stage and setOFFERSTAGE(0) produce identical Bundles, though equals treats the
        // two builders as different.
        __result.putInt("OFFER_STAGE", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the global action that leads to the offer destination.
      return R.id.action_global_offerFragment;
    }

    /**
     * Unboxes the Integer stored by setOFFERSTAGE. An absent key gives 0, the same default that
     * getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public int getOFFERSTAGE() {
      return arguments.containsKey("OFFER_STAGE") ? (int) arguments.get("OFFER_STAGE") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // Identity short-cut; the presence and value checks below apply only to distinct objects.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalOfferFragment that = (ActionGlobalOfferFragment) object;
      // Presence must match before values are compared, the same rule the larger builders follow.
      if (arguments.containsKey("OFFER_STAGE") != that.arguments.containsKey("OFFER_STAGE")) {
        return false;
      }
      if (getOFFERSTAGE() != that.getOFFERSTAGE()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With result starting at 1, this gives 31 + stage; for stage 2 that is 33, and the next
      // line makes 33 × 31 = 1023 plus the action id.
      result = 31 * result + getOFFERSTAGE();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the stage through its getter, so an unset stage shows as 0.
      return "ActionGlobalOfferFragment(actionId=" + getActionId() + "){"
          + "OFFERSTAGE=" + getOFFERSTAGE()
          + "}";
    }
  }

  /**
   * Builder for the kids rating destination, with a single int argument, ratingReasonResId.
   */
  public static class ActionGlobalRateUsKidsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalRateUsKidsFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalRateUsKidsFragment setRatingReasonResId(int ratingReasonResId) {
      // Boxes the int; a second call replaces the first value.
      this.arguments.put("ratingReasonResId", ratingReasonResId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unboxes the stored Integer when present; otherwise 0 goes into the Bundle under the same
      // key.
      if (arguments.containsKey("ratingReasonResId")) {
        int ratingReasonResId = (int) arguments.get("ratingReasonResId");
        __result.putInt("ratingReasonResId", ratingReasonResId);
      } else {
        __result.putInt("ratingReasonResId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the global action leading to the kids rating destination.
      return R.id.action_global_rateUsKidsFragment;
    }

    /**
     * Returns the value from setRatingReasonResId. Without it, this getter returns 0, the same
     * default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public int getRatingReasonResId() {
      return arguments.containsKey("ratingReasonResId") ? (int) arguments.get("ratingReasonResId") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalRateUsKidsFragment that = (ActionGlobalRateUsKidsFragment) object;
      // A builder that set 0 and one that set nothing read the same from the getter, but are
      // unequal because of this presence test.
      if (arguments.containsKey("ratingReasonResId") != that.arguments.containsKey("ratingReasonResId")) {
        return false;
      }
      if (getRatingReasonResId() != that.getRatingReasonResId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // 31 + resource id, then multiplied by 31 and added to the action id on the next line.
      result = 31 * result + getRatingReasonResId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The resource id prints as a raw int, 0 when unset.
      return "ActionGlobalRateUsKidsFragment(actionId=" + getActionId() + "){"
          + "ratingReasonResId=" + getRatingReasonResId()
          + "}";
    }
  }

  /**
   * Same single argument and defaults as the kids rating builder; only the action id and class
   * differ.
   */
  public static class ActionGlobalRateUsFiveStarsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalRateUsFiveStarsFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalRateUsFiveStarsFragment setRatingReasonResId(int ratingReasonResId) {
      // Stored under the same key name the kids rating builder uses, ratingReasonResId.
      this.arguments.put("ratingReasonResId", ratingReasonResId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Present-or-default: the stored value when set, else 0.
      if (arguments.containsKey("ratingReasonResId")) {
        int ratingReasonResId = (int) arguments.get("ratingReasonResId");
        __result.putInt("ratingReasonResId", ratingReasonResId);
      } else {
        __result.putInt("ratingReasonResId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Differs from the kids rating action id, so the two builders lead to different
      // destinations.
      return R.id.action_global_rateUsFiveStarsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getRatingReasonResId() {
      // Guarded like the other primitive getters, so an unset key returns 0 instead of unboxing a
      // null.
      return arguments.containsKey("ratingReasonResId") ? (int) arguments.get("ratingReasonResId") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalRateUsFiveStarsFragment that = (ActionGlobalRateUsFiveStarsFragment) object;
      // Presence is compared first, then the int value, then the action id.
      if (arguments.containsKey("ratingReasonResId") != that.arguments.containsKey("ratingReasonResId")) {
        return false;
      }
      if (getRatingReasonResId() != that.getRatingReasonResId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same two-step hash as the kids rating builder; values equal across the two classes yield
      // hashes that differ only through the action id.
      result = 31 * result + getRatingReasonResId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output begins with this class's name and action id, followed by the single argument.
      return "ActionGlobalRateUsFiveStarsFragment(actionId=" + getActionId() + "){"
          + "ratingReasonResId=" + getRatingReasonResId()
          + "}";
    }
  }

  /**
   * Builder for the ttk list destination with a long storePk and a String albumHash, both under
   * camelCase keys.
   */
  public static class ActionGlobalTtkListFragment implements NavDirections {
    /**
     * Holds storePk and albumHash only after their setters have been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalTtkListFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalTtkListFragment setStorePk(long storePk) {
      // The key spelling differs from the player builder's STORE_PK; the two builders do not share
      // keys.
      this.arguments.put("storePk", storePk);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalTtkListFragment setAlbumHash(String albumHash) {
      // null is accepted and stored, which counts as present for equals while getAlbumHash still
      // returns null.
      this.arguments.put("albumHash", albumHash);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unboxes the Long written by setStorePk; otherwise 0L is sent.
      if (arguments.containsKey("storePk")) {
        long storePk = (long) arguments.get("storePk");
        __result.putLong("storePk", storePk);
      } else {
        __result.putLong("storePk", 0L);
      }
      // A stored albumHash is copied as-is, including a null that was stored explicitly.
      if (arguments.containsKey("albumHash")) {
        String albumHash = (String) arguments.get("albumHash");
        __result.putString("albumHash", albumHash);
      } else {
        // An unset hash is sent as a null String under the albumHash key, so the key always exists
        // in the Bundle.
        __result.putString("albumHash", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the global action leading to the ttk list destination.
      return R.id.action_global_ttkListFragment;
    }

    /**
     * Returns the value from setStorePk, or 0L for an absent key, matching getArguments.
     */
    @SuppressWarnings("unchecked")
    public long getStorePk() {
      return arguments.containsKey("storePk") ? (long) arguments.get("storePk") : 0L;
    }

    @SuppressWarnings("unchecked")
    public String getAlbumHash() {
      // get already returns null for a missing key, so no presence check is needed before the
      // String cast.
      return (String) arguments.get("albumHash");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalTtkListFragment that = (ActionGlobalTtkListFragment) object;
      // An explicit setStorePk(0) is unequal to an unset storePk, though both getters return 0L.
      if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
        return false;
      }
      if (getStorePk() != that.getStorePk()) {
        return false;
      }
      // The same presence rule applies to albumHash: a stored null differs from never calling the
      // setter.
      if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
        return false;
      }
      // Null-aware comparison: both null counts as equal, exactly one null does not.
      if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash()) : that.getAlbumHash() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit storePk into 32 bits by XORing its two halves, as in the player builder.
      result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
      // A null hash contributes 0, the same as a missing one.
      result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Missing values print as their defaults: storePk=0 and albumHash=null.
      return "ActionGlobalTtkListFragment(actionId=" + getActionId() + "){"
          + "storePk=" + getStorePk()
          + ", albumHash=" + getAlbumHash()
          + "}";
    }
  }
}
