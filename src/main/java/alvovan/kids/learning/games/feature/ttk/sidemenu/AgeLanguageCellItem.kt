package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * The child's language and age group, shown as e.g. "EN 3-5".
 */
class AgeLanguageCellItem(val languageAbbreviation: String, val ageDescription: String) : SideMenuItem
