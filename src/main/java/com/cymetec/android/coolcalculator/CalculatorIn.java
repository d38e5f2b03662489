/*
 * Evaluates by recursive descent: calculate resets the cursor pos and calls sum, which calls
 * product, which calls power, which calls operand, and operand calls back into sum for a bracket.
 * Each level reads its operands through the level below it, then loops while its own operators
 * follow at pos, so equal operators group left to right. All arithmetic is BigDecimal, and only
 * the finished value becomes a double.
 */
package com.cymetec.android.coolcalculator;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates the expression the calculator keys build, such as "12+3*4=" or "(2+-3)^2=": numbers
 * (with a leading minus and Java's E-notation), + - * / ^ and brackets, ended by "=". Brackets bind
 * first, then ^, then * and /, then + and -, left to right among equals. Anything it cannot
 * evaluate, a division by zero among them, throws.
 */
public class CalculatorIn {
	private String expression = "";
	/**
	 * Index of the next unread character, shared by every parsing method; each one advances it
	 * past what it consumed.
	 */
	private int pos;

	public void setExpression(String expression) {
		// Only one trailing "=" is dropped; nothing else is trimmed.
		this.expression = expression.endsWith("=") ? expression.substring(0, expression.length() - 1) : expression;
	}

	public String calculate() {
		pos = 0;
		BigDecimal result = sum();
		// sum stops at the first character it cannot use, so leftover text, such as the "(" in
		// "2(3)", is reported here.
		if (pos != expression.length()) {
			throw new IllegalArgumentException("Unexpected '" + expression.charAt(pos) + "' in " + expression);
		}
		// Rounds to 16 significant digits before doubleValue; String.valueOf then prints 14 as
		// "14.0" and 1E21 as "1.0E21".
		double value = result.round(MathContext.DECIMAL64).doubleValue();
		if (Double.isInfinite(value)) {
			throw new ArithmeticException("Overflow in " + expression);
		}
		return String.valueOf(value);
	}

	private BigDecimal sum() {
		BigDecimal value = product();
		while (pos < expression.length() && "+-".indexOf(expression.charAt(pos)) >= 0) {
			char op = expression.charAt(pos++);
			value = op == '+' ? value.add(product()) : value.subtract(product());
		}
		return value;
	}

	private BigDecimal product() {
		BigDecimal value = power();
		while (pos < expression.length() && "*/".indexOf(expression.charAt(pos)) >= 0) {
			char op = expression.charAt(pos++);
			value = op == '*' ? value.multiply(power()) : value.divide(power(), MathContext.DECIMAL64);
		}
		return value;
	}

	private BigDecimal power() {
		BigDecimal value = operand();
		while (pos < expression.length() && expression.charAt(pos) == '^') {
			pos++;
			BigDecimal exponent = operand();
			// An integral exponent within ±999, such as "2", "-2" or "2.0", takes the exact
			// BigDecimal path, so 2^-2 gives 0.25. "0.5" or 1000 goes through double Math.pow
			// instead, and a NaN result such as (-8)^0.5 makes new BigDecimal throw.
			if (exponent.stripTrailingZeros().scale() <= 0 && exponent.abs().compareTo(BigDecimal.valueOf(999)) <= 0) {
				value = value.pow(exponent.intValue(), MathContext.DECIMAL64);
			} else {
				value = new BigDecimal(Math.pow(value.doubleValue(), exponent.doubleValue()));
			}
		}
		return value;
	}

	private BigDecimal operand() {
		if (pos < expression.length() && expression.charAt(pos) == '(') {
			pos++;
			BigDecimal value = sum();
			if (pos >= expression.length() || expression.charAt(pos) != ')') {
				throw new IllegalArgumentException("Missing ')' in " + expression);
			}
			pos++;
			return value;
		}
		int start = pos;
		if (pos < expression.length() && expression.charAt(pos) == '-') {
			pos++;
		}
		while (pos < expression.length() && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) {
			pos++;
		}
		// Accepts an uppercase E with an optional sign, the form Double.toString writes, so a
		// result printed as "1.0E-5" parses again.
		if (pos < expression.length() && expression.charAt(pos) == 'E') {
			pos++;
			if (pos < expression.length() && "+-".indexOf(expression.charAt(pos)) >= 0) {
				pos++;
			}
			while (pos < expression.length() && Character.isDigit(expression.charAt(pos))) {
				pos++;
			}
		}
		return new BigDecimal(expression.substring(start, pos));
	}
}
