/*
 * Unit checks of CalculatorIn through calc, which uses one fresh instance per expression, each
 * ended with "=" as the keys end it. The first test pins precedence, associativity, signs and
 * number formats; the second requires every malformed or overflowing input to throw.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CalculatorInTest {
    private static String calc(String expression) {
        CalculatorIn in = new CalculatorIn();
        in.setExpression(expression);
        return in.calculate();
    }

    @Test
    public void evaluatesAsTheKeysBuildIt() {
        assertEquals("14.0", calc("2+3*4="));
        assertEquals("1.0", calc("8-4-3="));
        assertEquals("2.0", calc("16/4/2="));
        assertEquals("20.0", calc("(2+3)*4="));
        assertEquals("162.0", calc("2*3^4="));
        // Left to right: (2^3)^2 = 64, where right to left would give 2^9 = 512.
        assertEquals("64.0", calc("2^3^2="));
        assertEquals("0.25", calc("2^-2="));
        assertEquals("-3.0", calc("-5+2="));
        assertEquals("2.0", calc("5+-3="));
        // BigDecimal addition keeps 0.3 exact; adding doubles would print 0.30000000000000004.
        assertEquals("0.3", calc("0.1+0.2="));
        assertEquals("2.0E-5", calc("1.0E-5*2="));
        assertEquals("1.0E21", calc("1.0E20*10="));
        assertEquals("6.283185307179586", calc(String.valueOf(Math.PI) + "*2="));
        assertEquals("-1.0", calc("((1-2))="));
    }

    @Test
    public void throwsWhatItCannotEvaluate() {
        // Each fails in its own way: 9/0 divides by zero, (2+3= lacks ')', 2+= and = leave an
        // operand with no digits, 2(3)= stops with '(' unread, (-8)^0.5 sends Math.pow to NaN, and
        // 10^400^2 reaches 1E800, beyond a double.
        for (String bad : new String[] {"9/0=", "(2+3=", "2+=", "2(3)=", "(-8)^0.5=", "10^400^2=", "="}) {
            try {
                calc(bad);
                fail(bad + " gave a value");
            } catch (RuntimeException expected) {
            }
        }
    }
}
