/*
 * Plugin entry point: on enable it starts a tick-rate sampler, registers the kit and cooldown
 * listeners plus itself, initialises each cooldown store, saves the default config if none exists,
 * binds /hcs to its own executor and tells all players whether an update exists. As a listener it
 * recolours chat for permitted players, gives joining players a sidebar scoreboard redrawn by a
 * repeating task, and on quit runs /sb off as the player. Commands without their own executor
 * reach onCommand, which clears or builds the same sidebar on demand. The join task and onCommand
 * share one rule: a missing sidebar objective means the player turned the sidebar off.
 */
package me.cyrador.HCS;

import Commands.HCSCommand;

import Listeners.HCSCommandGUI;
import Listeners.KitArcher;
import Listeners.KitBard;
import Listeners.KitBuilder;
import Listeners.KitDiamond;
import Listeners.KitPotion;
import Listeners.KitRogue;

import Utils.KitArcherCooldown;
import Utils.KitBardCooldown;
import Utils.KitBuilderCooldown;
import Utils.KitDiamondCooldown;
import Utils.KitPotionCooldown;
import Utils.KitRogueCooldown;
import Utils.Lag;
import Utils.UpdateChecker;

import java.text.DecimalFormat;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {

	FileConfiguration config = this.getConfig();
	
	/**
	 * Set near the end of onEnable, after listeners and cooldown stores are set up, so
	 * getInstance() returns null to any code that calls it before that point; onJoin's task and
	 * onCommand read the config through it.
	 */
	public static Main plugin;

	 public static Main getInstance() {
        return plugin;
    }

    public static boolean KitDiamond = false;
	public static boolean KitRogue = false;
	public static boolean KitBard = false;
	public static boolean KitArcher = false;
	public static boolean KitBuilder = false;
	public static boolean KitPotion = false;
	
	
	/**
	 * Prefix for the console banner lines written on enable and disable.
	 */
	public String prefix1 = "§7(§4§lHCS§7) ";

	@Override
	public void onEnable() {
	        

		// Runs Lag on the main thread every tick, starting 100 ticks after enable; the
		// scoreboard's TPS line later reads Lag.getTPS().
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Lag(), 100L, 1L);
		
		registerEvents();
		registerConfig();
		getServer().getPluginManager().registerEvents(new HCSCommandGUI(), this);
		// Each kit cooldown store is initialised here, after its listener instance was registered
		// above.
		KitDiamondCooldown.setupCooldown();
		KitArcherCooldown.setupCooldown();
		KitBardCooldown.setupCooldown();
		KitRogueCooldown.setupCooldown();
		KitBuilderCooldown.setupCooldown();
		KitPotionCooldown.setupCooldown();
		plugin = this;
		// Only /hcs is bound to a separate executor; any other command of this plugin falls back
		// to this class's onCommand, which is where the /sb usage below is handled.
		getCommand("hcs").setExecutor(new HCSCommand());
		
		getServer().getConsoleSender().sendMessage("§f____________________________________________________");
		getServer().getConsoleSender().sendMessage("                                                     ");
		getServer().getConsoleSender().sendMessage(prefix1 + "          §4§lHCSv2.3§8 => §2Enabled   ");
		getServer().getConsoleSender().sendMessage(prefix1 + "           §cAuthor§8 => §7Nightowl");
		getServer().getConsoleSender().sendMessage(prefix1 + "      §cSupported Verisons§8 => §71.7-1.13");
		getServer().getConsoleSender().sendMessage(prefix1 + "           §cVersion§8 => §bFree");
		getServer().getConsoleSender().sendMessage("§f____________________________________________________");

		 // Looks up the latest published version for resource 77561 and compares it, ignoring
		 // case, with the version in the plugin description; any difference, older or newer, is
		 // announced as an available update to every online player.
		 new UpdateChecker(this, 77561).getLatestVersion(version -> {
	            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
	                Bukkit.broadcastMessage("§4§lHCS§8§l »§c There are no updates avalible!");
	            } else {
	                Bukkit.broadcastMessage("§4§lHCS§8§l »§a There is an update avalible! §8->>§e https://www.spigotmc.org/resources/%E2%9A%94%EF%B8%8Fhcs-hardcore-signs-1-7x-1-8x-%E2%9A%94%EF%B8%8F.77561/");
	            }
	        });


	}
	/**
	 * Registers one instance of each kit listener and each kit cooldown listener, each given this
	 * plugin, and finally this class for chat, join and quit.
	 */
	private void registerEvents() {
	getServer().getPluginManager().registerEvents(new KitDiamond(this), this);
	getServer().getPluginManager().registerEvents(new KitBard(this), this);
	getServer().getPluginManager().registerEvents(new KitArcher(this), this);
	getServer().getPluginManager().registerEvents(new KitRogue(this), this);
	getServer().getPluginManager().registerEvents(new KitPotion(this), this);
	getServer().getPluginManager().registerEvents(new KitBuilder(this), this);
	getServer().getPluginManager().registerEvents(new KitPotionCooldown(this), this);
	getServer().getPluginManager().registerEvents(new KitArcherCooldown(this), this);
	getServer().getPluginManager().registerEvents(new KitBardCooldown(this), this);
	getServer().getPluginManager().registerEvents(new KitDiamondCooldown(this), this);
	getServer().getPluginManager().registerEvents(new KitRogueCooldown(this), this);
	getServer().getPluginManager().registerEvents(new KitBuilderCooldown(this), this);
	Bukkit.getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("§f____________________________________________________");
		getServer().getConsoleSender().sendMessage("                                                     ");
		getServer().getConsoleSender().sendMessage(prefix1 + "         §4§lHCSv2.3§c§8 => §4Disabled   ");
		getServer().getConsoleSender().sendMessage(prefix1 + "           §cAuthor§8 => §7Nightowl");
		getServer().getConsoleSender().sendMessage(prefix1 + "      §cSupported Verisons§8 => §71.7-1.13");
		getServer().getConsoleSender().sendMessage(prefix1 + "           §cVersion§8 => §bFree");
		getServer().getConsoleSender().sendMessage("§f____________________________________________________");
		
		// Stops the Lag sampler and every per-player sidebar task started in onJoin, since all
		// were scheduled under this plugin.
		Bukkit.getScheduler().cancelTasks(this);

		
		
	}

    /**
     * Copies the bundled config.yml to the data folder only if none exists there, so edited values
     * such as HCScoreboard and the hcscoreboard_* texts survive restarts.
     */
    private void registerConfig() {
        saveDefaultConfig();
    }
	 
	    @EventHandler
	    public void onChat(AsyncPlayerChatEvent e)
	    {
	        // Players with penguin.color have every '&' turned into the section sign, so '&cHi'
	        // shows red; without the permission the text is sent as typed.
	        if(e.getPlayer().hasPermission("penguin.color")) {
	            e.setMessage(e.getMessage().replace("&", "§"));
	        }
	    }

	 
	 @EventHandler
		public void onPlayerLeave(PlayerQuitEvent e) {
		    Player player = e.getPlayer();	
		    // Runs /sb off as the leaving player, so onCommand replaces their scoreboard with an
		    // empty one; their join task cancels itself on its next run because the player is
		    // offline.
		    player.performCommand("sb off");
		}
	
	 @EventHandler
		public void onJoin(PlayerJoinEvent e){
		 final Player p = e.getPlayer();
		
		// The flag is read once per join; if it is false no task is started, and turning it on
		// later only affects players who join afterwards.
		if (plugin.getConfig().getBoolean("HCScoreboard")) {
		
		 // Rebuilds the sidebar periodically until the player goes offline, and not while /sb off has it cleared
		 new BukkitRunnable() {
	            // False until the first build, so the very first run draws the sidebar even though
	            // the player has no sidebar objective yet.
	            boolean shown;
	            public void run() {
	            	if (p == null || !p.isOnline()){
	            		this.cancel();
	            		return;
	            	}
	            	// After the first build, a missing sidebar objective means /sb off put an
	            	// empty scoreboard in place, so this run skips; once /sb on restores a
	            	// sidebar, redrawing resumes.
	            	if (shown && p.getScoreboard().getObjective(DisplaySlot.SIDEBAR) == null) {
	            		return;
	            	}
	            	shown = true;
         
                // A new scoreboard is made every run, so values from the previous run are dropped
                // rather than left beside the new ones.
                Scoreboard s = Bukkit.getScoreboardManager().getNewScoreboard();
				p.setScoreboard(s);
      
                final Objective o = s.registerNewObjective("sidebar", "dummy");
                
                String title = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_title"));
                String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_space"));
                String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_stats"));
                String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_kills"));
                String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_kdr"));
                String line5 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_deaths"));
                String line6 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_space2"));
                String line7 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_website"));
    		    int onlinePlayers = p.getServer().getOnlinePlayers().length;
    		   

                
                // Entries are keyed by their text, so two lines with equal text would share one
                // score; this is why Break3 and Break4 append spaces to the line6 text.
                final Score Break1 = o.getScore(line1);
                final Score Stats = o.getScore(line2);
                final Score Kills = o.getScore("§c» " + line3+ p.getStatistic(Statistic.PLAYER_KILLS));
                // Kills over deaths rounded to two places, with deaths floored at 1: 7 kills and 3
                // deaths give 700/3 = 233.33, rounded to 233, shown as 2.33; 5 kills and 0 deaths
                // give 5.0.
                final Score KDR = o.getScore("§c» " + line4+ (Math.round(100.0 * p.getStatistic(Statistic.PLAYER_KILLS) / Math.max(1, p.getStatistic(Statistic.DEATHS))) / 100.0));
                final Score Deaths = o.getScore("§c» " + line5+ p.getStatistic(Statistic.DEATHS));
                final Score Break2 = o.getScore(line6);
                
                double tps = Lag.getTPS();
                DecimalFormat format = new DecimalFormat("0.00");
                DecimalFormat format1 = new DecimalFormat("0");
                
                o.setDisplayName(title);
                o.setDisplaySlot(DisplaySlot.SIDEBAR);
               
                String TPS2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_tps"));
                String Online2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_online"));
                String Gamemode2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_gamemode"));

                // Turns TPS into a percentage of the 20-tick target by multiplying by 5;
                // Locale.ROOT keeps a dot as decimal separator so Double.valueOf can parse the
                // result. For tps 18.37 this gives 91.85, shown below as 92%.
                double percentage = Double.valueOf(String.format(Locale.ROOT, "%.2f",tps * 5.00));
                
                final Score Break3 = o.getScore(line6 + " ");
                final Score Website = o.getScore(line7);
                final Score Break4 = o.getScore(line6 + "  ");
                
              
                // Higher scores sit higher in the sidebar, so this sets the top-to-bottom order:
                // blank, stats header, kills, deaths, KDR, then the second blank.
                Break1.setScore(10);
                Stats.setScore(9);       
                Kills.setScore(8);
                Deaths.setScore(7);
                KDR.setScore(6);
                Break2.setScore(5);
                
                // With tps 18.37 this line ends in 18.37/20 followed by (92%).
                final Score TPS = o.getScore("§c»" + TPS2+ (format.format(tps) + "/20 §d" + "(" + format1.format(percentage) + "%" + ")" ));
                final Score Online = o.getScore("§c»"+ Online2 + onlinePlayers + "/" + Bukkit.getMaxPlayers());
                final Score Gamemode = o.getScore("§c» " + Gamemode2  + p.getGameMode());

                
        		
                // Only hcs.admin holders get scores 4 to 0, which place online count, game mode,
                // TPS, a blank and the website line under the player stats.
                if (e.getPlayer().hasPermission("hcs.admin")) {
            		Online.setScore(4);
            		Gamemode.setScore(3);
                    TPS.setScore(2);
                    Break3.setScore(1);
                    Website.setScore(0);
                  	
        		  }
            	  
	            		// Ends this run; the timer calls run again after the period set below.
	            		return;
	            	
	            }
	        }.runTaskTimer(this, 10L, 100L);
	        
		 }
		 
	 
	 }
	 
	
	 
	 
	 /**
	  * Handles every command of this plugin that has no executor of its own, without checking its
	  * name: console senders are refused, no argument prints the usage, 'off' and 'on' act as
	  * below and any other argument does nothing; it always returns true, so Bukkit never prints a
	  * usage message of its own.
	  */
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
		 if (!(sender instanceof Player)) {
			 sender.sendMessage("§4§lHCS§8§l » §cOnly players can use this command!");
			 return true;
		 }
		 Player p = (Player) sender;
		 
		 if (args.length == 0) {
	        	sender.sendMessage("§4§lHCS§8§l » §cCorrect Usage: /sb <off/on>");
	        					
	            return true;
	        }

	        if (args[0].equalsIgnoreCase("off")) {         	
	        	
	        	// An empty scoreboard has no sidebar objective, which is what the join task checks
	        	// to stop redrawing.
	        	p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	        	
	        } 
	        
	        if (args[0].equalsIgnoreCase("on")) {
	        	 
                // Builds the same layout as the join task, once and regardless of the HCScoreboard
                // flag; its values refresh only if that player's join task is running, since that
                // task redraws over this board on its next run.
                Scoreboard s = Bukkit.getScoreboardManager().getNewScoreboard();
				p.setScoreboard(s);

                final Objective o = s.registerNewObjective("sidebar", "dummy");
                
                String title = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_title"));
                String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_space"));
                String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_stats"));
                String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_kills"));
                String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_kdr"));
                String line5 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_deaths"));
                String line6 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_space2"));
                String line7 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_website"));
    		    int onlinePlayers = p.getServer().getOnlinePlayers().length;
    		   

                
                final Score Break1 = o.getScore(line1);
                final Score Stats = o.getScore(line2);
                final Score Kills = o.getScore("§c» " + line3+ p.getStatistic(Statistic.PLAYER_KILLS));
                final Score KDR = o.getScore("§c» " + line4+ (Math.round(100.0 * p.getStatistic(Statistic.PLAYER_KILLS) / Math.max(1, p.getStatistic(Statistic.DEATHS))) / 100.0));
                final Score Deaths = o.getScore("§c» " + line5+ p.getStatistic(Statistic.DEATHS));
                final Score Break2 = o.getScore(line6);
                
                double tps = Lag.getTPS();
                DecimalFormat format = new DecimalFormat("0.00");
                DecimalFormat format1 = new DecimalFormat("0");
                
                o.setDisplayName(title);
                o.setDisplaySlot(DisplaySlot.SIDEBAR);
               
                String TPS2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_tps"));
                String Online2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_online"));
                String Gamemode2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hcscoreboard_gamemode"));

                double percentage = Double.valueOf(String.format(Locale.ROOT, "%.2f",tps * 5.00));
                
                final Score Break3 = o.getScore(line6 + " ");
                final Score Website = o.getScore(line7);
                final Score Break4 = o.getScore(line6 + "  ");
                
              
                Break1.setScore(10);
                Stats.setScore(9);       
                Kills.setScore(8);
                Deaths.setScore(7);
                KDR.setScore(6);
                Break2.setScore(5);
                
                final Score TPS = o.getScore("§c»" + TPS2+ (format.format(tps) + "/20 §d" + "(" + format1.format(percentage) + "%" + ")" ));
                final Score Online = o.getScore("§c»"+ Online2 + onlinePlayers + "/" + Bukkit.getMaxPlayers());
                final Score Gamemode = o.getScore("§c» " + Gamemode2  + p.getGameMode());

                
            	
        		
                if (p.hasPermission("hcs.admin")) {
            		Online.setScore(4);
            		Gamemode.setScore(3);
                    TPS.setScore(2);
                    Break3.setScore(1);
                    Website.setScore(0);
                  	
        		  }
                
                
              }
	        
      
		return true;
	 }
}
