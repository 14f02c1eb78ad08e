package alvovan.kids.learning.games.player.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The player's twelve arguments, under the keys the library and the game loader send them with.
 */
public class PlayerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PlayerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PlayerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlayerFragmentArgs __result = new PlayerFragmentArgs();
        bundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("STORE_PK")) {
            long sTOREPK;
            sTOREPK = bundle.getLong("STORE_PK");
            __result.arguments.put("STORE_PK", sTOREPK);
        } else {
            __result.arguments.put("STORE_PK", 0L);
        }
        if (bundle.containsKey("ALBUM_ID")) {
            long aLBUMID;
            aLBUMID = bundle.getLong("ALBUM_ID");
            __result.arguments.put("ALBUM_ID", aLBUMID);
        } else {
            __result.arguments.put("ALBUM_ID", 0L);
        }
        if (bundle.containsKey("EXISTS_LOCALLY")) {
            boolean eXISTSLOCALLY;
            eXISTSLOCALLY = bundle.getBoolean("EXISTS_LOCALLY");
            __result.arguments.put("EXISTS_LOCALLY", eXISTSLOCALLY);
        } else {
            __result.arguments.put("EXISTS_LOCALLY", false);
        }
        if (bundle.containsKey("SECTION_NAME")) {
            String sECTIONNAME;
            sECTIONNAME = bundle.getString("SECTION_NAME");
            __result.arguments.put("SECTION_NAME", sECTIONNAME);
        } else {
            __result.arguments.put("SECTION_NAME", null);
        }
        if (bundle.containsKey("CELL_POSITION_IN_GALLERY")) {
            String cELLPOSITIONINGALLERY;
            cELLPOSITIONINGALLERY = bundle.getString("CELL_POSITION_IN_GALLERY");
            __result.arguments.put("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
        } else {
            __result.arguments.put("CELL_POSITION_IN_GALLERY", null);
        }
        if (bundle.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
            String rELATIVECELLPOSITIONINGALLERY;
            rELATIVECELLPOSITIONINGALLERY = bundle.getString("RELATIVE_CELL_POSITION_IN_GALLERY");
            __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
        } else {
            __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", null);
        }
        if (bundle.containsKey("CELL_POSITION_IN_SECTION")) {
            String cELLPOSITIONINSECTION;
            cELLPOSITIONINSECTION = bundle.getString("CELL_POSITION_IN_SECTION");
            __result.arguments.put("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
        } else {
            __result.arguments.put("CELL_POSITION_IN_SECTION", null);
        }
        if (bundle.containsKey("courseId")) {
            String courseId;
            courseId = bundle.getString("courseId");
            __result.arguments.put("courseId", courseId);
        } else {
            __result.arguments.put("courseId", null);
        }
        if (bundle.containsKey("curriculumId")) {
            String curriculumId;
            curriculumId = bundle.getString("curriculumId");
            __result.arguments.put("curriculumId", curriculumId);
        } else {
            __result.arguments.put("curriculumId", null);
        }
        if (bundle.containsKey("courseName")) {
            String courseName;
            courseName = bundle.getString("courseName");
            __result.arguments.put("courseName", courseName);
        } else {
            __result.arguments.put("courseName", null);
        }
        if (bundle.containsKey("minScore")) {
            long minScore;
            minScore = bundle.getLong("minScore");
            __result.arguments.put("minScore", minScore);
        } else {
            __result.arguments.put("minScore", 0L);
        }
        if (bundle.containsKey("curriculumName")) {
            String curriculumName;
            curriculumName = bundle.getString("curriculumName");
            __result.arguments.put("curriculumName", curriculumName);
        } else {
            __result.arguments.put("curriculumName", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
        return (long) arguments.get("STORE_PK");
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
        return (long) arguments.get("ALBUM_ID");
    }

    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
        return (boolean) arguments.get("EXISTS_LOCALLY");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSECTIONNAME() {
        return (String) arguments.get("SECTION_NAME");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCELLPOSITIONINGALLERY() {
        return (String) arguments.get("CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRELATIVECELLPOSITIONINGALLERY() {
        return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCELLPOSITIONINSECTION() {
        return (String) arguments.get("CELL_POSITION_IN_SECTION");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCourseId() {
        return (String) arguments.get("courseId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCurriculumId() {
        return (String) arguments.get("curriculumId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCourseName() {
        return (String) arguments.get("courseName");
    }

    @SuppressWarnings("unchecked")
    public long getMinScore() {
        return (long) arguments.get("minScore");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCurriculumName() {
        return (String) arguments.get("curriculumName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlayerFragmentArgs that = (PlayerFragmentArgs) object;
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
        result = 31 * result + (int) (getALBUMID() ^ (getALBUMID() >>> 32));
        result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
        result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
        result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
        result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
        result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
        result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
        result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
        result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
        result = 31 * result + (int) (getMinScore() ^ (getMinScore() >>> 32));
        result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlayerFragmentArgs{"
                + "sTOREPK=" + getSTOREPK()
                + ", aLBUMID=" + getALBUMID()
                + ", eXISTSLOCALLY=" + getEXISTSLOCALLY()
                + ", sECTIONNAME=" + getSECTIONNAME()
                + ", cELLPOSITIONINGALLERY=" + getCELLPOSITIONINGALLERY()
                + ", rELATIVECELLPOSITIONINGALLERY=" + getRELATIVECELLPOSITIONINGALLERY()
                + ", cELLPOSITIONINSECTION=" + getCELLPOSITIONINSECTION()
                + ", courseId=" + getCourseId()
                + ", curriculumId=" + getCurriculumId()
                + ", courseName=" + getCourseName()
                + ", minScore=" + getMinScore()
                + ", curriculumName=" + getCurriculumName()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull PlayerFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        @NonNull
        public PlayerFragmentArgs build() {
            PlayerFragmentArgs result = new PlayerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSTOREPK(long sTOREPK) {
            this.arguments.put("STORE_PK", sTOREPK);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setALBUMID(long aLBUMID) {
            this.arguments.put("ALBUM_ID", aLBUMID);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setEXISTSLOCALLY(boolean eXISTSLOCALLY) {
            this.arguments.put("EXISTS_LOCALLY", eXISTSLOCALLY);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSECTIONNAME(@Nullable String sECTIONNAME) {
            this.arguments.put("SECTION_NAME", sECTIONNAME);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCELLPOSITIONINGALLERY(@Nullable String cELLPOSITIONINGALLERY) {
            this.arguments.put("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setRELATIVECELLPOSITIONINGALLERY(@Nullable String rELATIVECELLPOSITIONINGALLERY) {
            this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCELLPOSITIONINSECTION(@Nullable String cELLPOSITIONINSECTION) {
            this.arguments.put("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCourseId(@Nullable String courseId) {
            this.arguments.put("courseId", courseId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCurriculumId(@Nullable String curriculumId) {
            this.arguments.put("curriculumId", curriculumId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCourseName(@Nullable String courseName) {
            this.arguments.put("courseName", courseName);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMinScore(long minScore) {
            this.arguments.put("minScore", minScore);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCurriculumName(@Nullable String curriculumName) {
            this.arguments.put("curriculumName", curriculumName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getSTOREPK() {
            return (long) arguments.get("STORE_PK");
        }

        @SuppressWarnings("unchecked")
        public long getALBUMID() {
            return (long) arguments.get("ALBUM_ID");
        }

        @SuppressWarnings("unchecked")
        public boolean getEXISTSLOCALLY() {
            return (boolean) arguments.get("EXISTS_LOCALLY");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSECTIONNAME() {
            return (String) arguments.get("SECTION_NAME");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCELLPOSITIONINGALLERY() {
            return (String) arguments.get("CELL_POSITION_IN_GALLERY");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getRELATIVECELLPOSITIONINGALLERY() {
            return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCELLPOSITIONINSECTION() {
            return (String) arguments.get("CELL_POSITION_IN_SECTION");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCourseId() {
            return (String) arguments.get("courseId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCurriculumId() {
            return (String) arguments.get("curriculumId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCourseName() {
            return (String) arguments.get("courseName");
        }

        @SuppressWarnings("unchecked")
        public long getMinScore() {
            return (long) arguments.get("minScore");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCurriculumName() {
            return (String) arguments.get("curriculumName");
        }
    }
}
