package wechat

/**
 * regular expression with additional constraints to enforce wechat format:
 * - Be 6-20 characters long
 * - Begin with a letter ( a-zA-Z ) or underscore
 * - Subsequent characters may be letters, numerals ( 0-9 ), underscores and dashes
 */
object WeChatIdPatterns {
val strictIdPattern = Regex("^[a-z_][\\w-]{5,19}\$", RegexOption.IGNORE_CASE)

/**
 * regular expression with relaxed constraints
 */
val relaxedIdPattern = Regex("^[a-z_][\\w-]{0,19}\$", RegexOption.IGNORE_CASE)
}
