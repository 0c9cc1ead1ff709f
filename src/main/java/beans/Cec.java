/*
 * Mutable data holder for one record of five string fields and a Double amount in suma, filled
 * either all at once by the six-argument constructor or field by field through the setters. The
 * Cecuri list in raltaza stores and hands out these objects.
 */
package beans;

public class Cec {
	private String simbol_cont;
	private String cod_program;
	private String cod_angajament;
	private String indicator_angajament;
	private String explicatii;
	/**
	 * Boxed Double, so suma may be null, as after the no-argument constructor; unboxing it to a
	 * double would then throw NullPointerException.
	 */
	private Double suma;
	
	/**
	 * Leaves every field null until a setter runs.
	 */
	public Cec() {
		
	}
	
	public Cec(String simbol_cont, String cod_program, String cod_angajament, String indicator_angajament,
			String explicatii, Double suma) {
		super();
		this.simbol_cont = simbol_cont;
		this.cod_program = cod_program;
		this.cod_angajament = cod_angajament;
		this.indicator_angajament = indicator_angajament;
		this.explicatii = explicatii;
		this.suma = suma;
	}
	public String getSimbol_cont() {
		return simbol_cont;
	}
	public String getCod_program() {
		return cod_program;
	}
	public String getCod_angajament() {
		return cod_angajament;
	}
	public String getIndicator_angajament() {
		return indicator_angajament;
	}
	public String getExplicatii() {
		return explicatii;
	}
	public Double getSuma() {
		return suma;
	}
	public void setSimbol_cont(String simbol_cont) {
		this.simbol_cont = simbol_cont;
	}
	public void setCod_program(String cod_program) {
		this.cod_program = cod_program;
	}
	public void setCod_angajament(String cod_angajament) {
		this.cod_angajament = cod_angajament;
	}
	public void setIndicator_angajament(String indicator_angajament) {
		this.indicator_angajament = indicator_angajament;
	}
	public void setExplicatii(String explicatii) {
		this.explicatii = explicatii;
	}
	public void setSuma(Double suma) {
		this.suma = suma;
	}
	
}
