package com.zenralin.formula10;

public class Nod_Nok
{
	/**
	 * Euclid's algorithm by repeated remainders: NOD(12, 18) gives 18 % 12 = 6, then 12 % 6 = 0,
	 * so 6. Signs are dropped, so the divisor is never negative.
	 */
	protected static double NOD(double m, double n)
	{
		double a = Math.abs(n);
		double b = Math.abs(m);
		// НОД(n, 0) = n; иначе остаток NaN и цикл не завершится
		if (b == 0)
			return a;
		double p = a % b;
		while(p != 0){
		a = b;
		b = p;
		p = a % b;
		}
		double nod = b;
		
		return nod;
	}	
	
	protected static double NOK(double m, double n)
	{
		double r = Math.abs(m*n);
		// Product over the divisor: 12 * 18 / 6 = 36. The caller rejects m = n = 0.
		double nok = r/NOD(m,n);
		
		return nok;
	}
}
