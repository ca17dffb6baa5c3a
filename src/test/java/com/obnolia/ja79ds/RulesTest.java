/*
 * Table checks of two pure helpers. date2Constellation is tried on dates in the 年月日 form, in pairs
 * that straddle a sign change, plus null and empty input; isMobileNO is tried on good and bad
 * numbers.
 */
package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;

import com.obnolia.ja79ds.utils.AgeUtils;
import com.obnolia.ja79ds.utils.StringUtils;

import org.junit.Test;

/** The star signs that profiles show and the phone numbers that feedback takes. */
public class RulesTest {

    @Test
    public void starSignsChangeOnTheirFirstDays() {
        // Each pair holds the last day of one sign and the first day of the next, for example
        // 03月20日 双鱼座 and 03月21日 白羊座; null and empty dates must give an empty string.
        String[][] cases = {{"2000年03月20日", "双鱼座"}, {"2000年03月21日", "白羊座"}, {"2000年04月19日", "白羊座"},
                {"2000年04月20日", "金牛座"}, {"2000年12月21日", "射手座"}, {"2000年12月22日", "摩羯座"},
                {"2000年01月19日", "摩羯座"}, {"2000年01月20日", "水瓶座"}, {"2000年10月23日", "天秤座"},
                {"2000年10月24日", "天蝎座"}, {null, ""}, {"", ""}};
        for (String[] c : cases) {
            // The date is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], AgeUtils.date2Constellation(c[0]));
        }
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingOneThenThreeToNine() {
        String[] good = {"13800138000", "19912345678"};
        // The bad numbers cover a second digit of 2, ten digits, twelve digits, a letter, an empty
        // string and null.
        String[] bad = {"12800138000", "1380013800", "138001380001", "1380013800a", "", null};
        for (String number : good) {
            assertEquals(number, true, StringUtils.isMobileNO(number));
        }
        for (String number : bad) {
            assertEquals(number, false, StringUtils.isMobileNO(number));
        }
    }
}
