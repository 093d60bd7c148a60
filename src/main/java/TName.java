/**
 * Holds one int value per instance and a table of public static int codes numbered 0 through 36 in
 * declaration order, one per name, with no gaps or repeats. The codes are not final, so any code
 * can reassign them. Nothing in the class ties value to the table, and it has no methods.
 */
public class TName {

    public int value;

    public static int Flash = 0;
    public static int Bird1 = 1;
    public static int Trophy = 2;
    public static int Adler = 3;
    public static int Flederm = 4;
    public static int IceZwerg = 5;
    public static int GoBird = 6;
    public static int Soldat = 7;
    public static int Rocket = 8;
    public static int Rocket2 = 9;
    public static int Shark = 10;
    public static int Dog = 11;
    public static int Bigguy = 12;
    public static int Shootlevel = 13;
    public static int Shootlevel2 = 14;
    public static int G1 = 15;
    public static int G2 = 16;
    public static int G3 = 17;
    public static int G4 = 18;
    public static int G5 = 19;
    public static int Missle = 20;
    public static int Elevator = 21;
    public static int Bonuslet1 = 22;
    public static int Helper = 23;
    public static int Alien1 = 24;
    public static int Alien2 = 25;
    public static int Alien3 = 26;
    public static int Alien4 = 27;
    public static int Dino1 = 28;
    public static int Dino2 = 29;
    public static int Escolat = 30;
    public static int Bonus1 = 31;
    public static int Spider = 32;
    public static int FlashAll = 33;
    public static int BigBonus = 34;
    public static int Beam = 35;
    public static int Tornado = 36;
}
