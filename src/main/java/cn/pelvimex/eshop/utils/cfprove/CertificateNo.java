/*
 * Validates a mainland resident ID number and works out the holder's age. The trimmed number is
 * matched against the 18- or 15-character form. An 18-character number must also pass the
 * check-digit test. The birth date is then cut out, parsed strictly, and rejected if it is before
 * 1900 or in the future. A valid number gives ResultDTO.VALID with the age as of today; every
 * failure gives INVALID with age 0.
 */
package cn.pelvimex.eshop.utils.cfprove;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks a resident ID number of the mainland: 18 characters (17 digits, then a check digit or X)
 * or the older 15 digits; the birth date in it must be a real day, not in the future; the check
 * digit of an 18-character number must match the weighted sum of the first 17 digits.
 */
public class CertificateNo {
    private static final Pattern NEW_FORM = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern OLD_FORM = Pattern.compile("^\\d{15}$");
    /**
     * Weight i multiplies digit i of the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11: remainder 0 gives '1', 2 gives 'X', 10 gives '2'.
     */
    private static final String CHECK_DIGITS = "10X98765432";

    public ResultDTO parseCertificateNo(String certificateNo) {
        // Null becomes an empty string, which matches neither form and so is invalid.
        String number = certificateNo == null ? "" : certificateNo.trim();
        String birth;
        if (NEW_FORM.matcher(number).matches()) {
            // Upper-casing the last character lets a lowercase x pass as X.
            if (checkDigit(number) != Character.toUpperCase(number.charAt(17))) {
                return invalid();
            }
            // Characters 7 to 14 hold the birth date as yyyyMMdd.
            birth = number.substring(6, 14);
        } else if (OLD_FORM.matcher(number).matches()) {
            // The old form keeps only yyMMdd at characters 7 to 12, and the century is taken as
            // 19.
            birth = "19" + number.substring(6, 12);
        } else {
            return invalid();
        }
        Date birthday = parseBirthday(birth);
        if (birthday == null || birthday.after(new Date())) {
            return invalid();
        }
        return new ResultDTO(ResultDTO.VALID, ageOn(birthday, Calendar.getInstance()));
    }

    private static char checkDigit(String number) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a sum of 253 leaves remainder 0, so the expected check character is '1'.
        return CHECK_DIGITS.charAt(sum % 11);
    }

    private static Date parseBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects a month 13 or a day 32 instead of rolling it into the next month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Years before 1900 count as unparseable and make the number invalid.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) < 1900 ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }

    private static int ageOn(Date birthday, Calendar today) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The age is the difference in years, minus one if this year's birthday is still ahead.
        // Born in June with today in May gives one year less.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    private static ResultDTO invalid() {
        return new ResultDTO(ResultDTO.INVALID, 0);
    }
}
