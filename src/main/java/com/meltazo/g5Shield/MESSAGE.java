/*
 * Text only, with no state: the heads and per-name prefixes are joined with typed names into SMS
 * bodies, which UserNameTest checks for codes 1 and 33.
 */
package com.meltazo.g5Shield;

/**
 * SMS texts. The CChangeRFIDNotice heads start the one SMS that holds all four user names, and end
 * where name 1 begins; Username_xx(n) starts the SMS that changes user name n alone, and the new
 * name follows it directly.
 */
public class MESSAGE {
	public static final String CChangeRFIDNoticeSMS_zh = "修改用户名: \r\n1.";
	/**
	 * Under code 1 the body is this head, then name 1, then " \r\n2." and name 2, and so on. For
	 * example, names A, B, empty and D follow the head as "A \r\n2.B \r\n3. \r\n4.D", so an empty
	 * name leaves its number bare.
	 */
	public static final String CChangeRFIDNoticeSMS_en = "Change user names: \r\n1.";
	public static final String CChangeRFIDNoticeSMS_nl = "Gebruikersnamen wijzigen: \r\n1.";
	public static final String CChangeRFIDNotice1SMS_pt = "Alterar nomes de usuário: \r\n1.";

	/**
	 * Under code 33 a new name follows the prefix with no separator, as in "Nom d'utilisateur 1:
	 * O'Brien", and a cleared name is sent as the bare prefix Username_fr(2).
	 */
	public static String Username_fr(int n) { return "Nom d'utilisateur " + n + ": "; }
	public static String Username_ru(int n) { return "Имя пользователя " + n + ": "; }
	public static String Username_de(int n) { return "Benutzername " + n + ": "; }
	public static String Username_it(int n) { return "Nome utente " + n + ": "; }
	public static String Username_es(int n) { return "Nombre de usuario " + n + ": "; }
	public static String Username_th(int n) { return "ชื่อผู้ใช้ " + n + ": "; }
	public static String Username_gr(int n) { return "Όνομα χρήστη " + n + ": "; }
	public static String Username_da(int n) { return "Brugernavn " + n + ": "; }
	public static String Username_sw(int n) { return "Användarnamn " + n + ": "; }
	public static String Username_no(int n) { return "Brukernavn " + n + ": "; }
	public static String Username_fi(int n) { return "Käyttäjänimi " + n + ": "; }
	public static String Username_pt_pt(int n) { return "Nome de utilizador " + n + ": "; }
	public static String Username_pl(int n) { return "Nazwa użytkownika " + n + ": "; }
	public static String Username_sk(int n) { return "Používateľské meno " + n + ": "; }
	public static String Username_cs(int n) { return "Uživatelské jméno " + n + ": "; }
	public static String Username_bg(int n) { return "Потребителско име " + n + ": "; }
	/**
	 * Puts the number first, e.g. Username_hu(2) gives "2. felhasználónév: ".
	 */
	public static String Username_hu(int n) { return n + ". felhasználónév: "; }
	public static String Username_fa(int n) { return "نام کاربری " + n + ": "; }
}
